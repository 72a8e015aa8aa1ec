package com.briredor.qjt.utils;

import android.app.Activity;
import android.view.View;

import com.briredor.qjt.navigation.Navigator;

final class ActionWithArgDismissListener implements View.OnClickListener {

    final android.support.v7.a.s dialog;

    final Activity activity;

    final String message;

    ActionWithArgDismissListener(Activity act, String arg, android.support.v7.a.s dialog) {
        this.activity = act;
        message = arg;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The stored message string is passed on as the phone number. The dialog closes after the
        // call screen is started.
        Navigator.callPhone(activity, message);
        dialog.dismiss();
    }
}
