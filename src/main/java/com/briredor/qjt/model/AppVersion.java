/*
 * Holds one release record parsed from JSON and compares its integer version with the installed
 * app's version code to decide whether an update is offered. A missing version key reads as zero.
 */
package com.briredor.qjt.model;

import android.content.Context;

import org.json.JSONObject;

import com.briredor.qjt.utils.AppInfo;

/**
 * Release information read from JSON.
 */
public class AppVersion {
    private String email;
    private int version;
    private String versionShort;
    private String changelog;
    private String installUrl;
    private String updateUrl;

    /**
     * optString and optInt do not throw for absent keys; they return an empty string and 0.
     */
    public AppVersion(JSONObject json) {
        email = json.optString("email");
        version = json.optInt("version");
        versionShort = json.optString("versionShort");
        changelog = json.optString("changelog");
        installUrl = json.optString("installUrl");
        updateUrl = json.optString("updateUrl");
    }

    public String getVersionShort() {
        return versionShort;
    }

    /**
     * The check is strictly greater, so equal codes mean the installed build is current: 12 > 12
     * is false.
     */
    public boolean isUpdateAvailable(Context context) {
        return version > AppInfo.getVersionCode(context);
    }

    public String getChangelog() {
        return changelog;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
