/*
 * Treats the reply as version info: it builds an AppVersion from the raw JSON and asks
 * MainActivity to show its update dialog only when that version reports an update for the given
 * context. Otherwise the reply is dropped without any message.
 */
package com.briredor.qjt.activities;

import android.content.Context;

import com.android.volley.Response;
import com.briredor.qjt.model.AppVersion;

import org.json.JSONObject;

class UserInfoResponseListener implements Response.Listener<JSONObject> {

    final MainActivity activity;
    final Context context;

    UserInfoResponseListener(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppVersion version = new AppVersion(response);
        if (version.isUpdateAvailable(context)) {
            activity.showUpdateDialog(context, version);
        }
    }

}
