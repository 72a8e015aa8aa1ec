/*
 * Closes the web activity when the ACTION_PAY_COMPLETE broadcast arrives. The constant is compared
 * against the action, so a null action is simply ignored.
 */
package com.briredor.qjt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayCompleteReceiver extends BroadcastReceiver {

    final WebViewActivity activity;

    PayCompleteReceiver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.briredor.ACTION_PAY_COMPLETE".equals(intent.getAction())) {
            activity.finish();
        }
    }

}
