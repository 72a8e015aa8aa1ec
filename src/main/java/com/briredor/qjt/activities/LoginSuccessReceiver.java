/*
 * After a login-success broadcast, reloads the current page with the login token appended to its
 * URL.
 */
package com.briredor.qjt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class LoginSuccessReceiver extends BroadcastReceiver {

    final WebViewActivity activity;

    LoginSuccessReceiver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.briredor.ACTION_LOGIN_SUCCESS")) {
            Bundle extras = intent.getExtras();
            String token = extras.getString("extra_token");
            if (activity.pageType.contains("?")) {
                activity.pageType += "&token=" + token;
            } else {
                activity.pageType += "?token=" + token;
            }
            activity.webView.loadUrl(activity.pageType);
        }
    }

}
