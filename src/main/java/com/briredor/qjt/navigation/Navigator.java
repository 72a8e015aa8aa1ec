/*
 * Gathers static helpers for screen navigation, phone calls and in-process broadcasts. The
 * broadcasts go through LocalBroadcastManager, so only receivers registered with it in this app
 * get them, matched by the action strings used here.
 */
package com.briredor.qjt.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.MainActivity;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.common.ApiConfig;

/**
 * 用以传递消息和跳转
 */
public final class Navigator {

    /**
     * 清除其上的Activity，返回主界面
     */
    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task instead of
        // stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void callPhone(Activity activity, String phoneNumber) {
        // From API 23 on, CALL_PHONE is a runtime permission; below that, the call starts
        // directly.
        if (!(23 > Build.VERSION.SDK_INT)) {
            // 手动判断权限，若无权限申请CALL_PHONE权限
            if (ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // When the permission is missing, this only asks for it with request code 100 and
                // does not dial; nothing here places the call after the user grants it.
                ActivityCompat.requestPermissions(activity,
                        new String[] {Manifest.permission.CALL_PHONE}, 100);
            }
            else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                activity.startActivity(intent);
            }
        }
        else {
            activity.startActivity(new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + phoneNumber)));
        }
    }

    /** 资料概览更新广播 */
    public static void sendProfileUpdateBroadcast(Context context) {
        // The action string is the only link to the receivers, so renaming it stops delivery to
        // them.
        Intent intent = new Intent("action_modify_profile_overview");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** 订单详情 */
    public static Intent buildWebViewIntent(Activity activity, String uri) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The uri is appended to the order detail base, so "123" gives hostUrl +
        // "order/OrderDetail/123".
        intent.putExtra("extra_uri", ApiConfig.orderDetailUrl + uri);
        intent.putExtra("extra_title", activity.getString(R.string.title_order_detail));
        return intent;
    }

    public static void sendLogoutBroadcast(Context context) {
        // Receivers listening for logout must use this exact action string.
        Intent intent = new Intent("com.briredor.ACTION_LOGIN_OUT");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** 码头数据更新广播 */
    public static void sendDocksUpdatedBroadcast(Context context) {
        Intent intent = new Intent("com.briredor.ACTION_DOCKS_DATA_UPDATED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** 区域数据更新广播 */
    public static void sendDistrictsUpdatedBroadcast(Context context) {
        Intent intent = new Intent("com.briredor.ACTION_DISTRICTS_DATA_UPDATED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
