/*
 * Reads the app's version code and name from its own package info; one private lookup serves both
 * getters.
 */
package com.briredor.qjt.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 读取 App 的版本信息
 */
public final class AppInfo {

    private AppInfo() {
    }

    /**
     * A missing package gives null instead of an exception, and each getter turns that null into
     * its fallback.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 版本号，读不到时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * 版本名称，读不到时为空字符串
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionName can itself be null, so it is checked as well before being returned.
        return info != null && info.versionName != null ? info.versionName : "";
    }
}
