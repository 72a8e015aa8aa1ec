/*
 * Click handler for a dialog button: it passes the activity and the stored string to
 * Navigator.callPhone, then dismisses the dialog.
 */
package com.briredor.qjt.utils;

import android.support.v7.app.AlertDialog;
import android.app.Activity;
import android.view.View;

import com.briredor.qjt.navigation.Navigator;

final class ActionWithArgDismissListener implements View.OnClickListener {

    final AlertDialog dialog;

    final Activity activity;

    final String message;

    ActionWithArgDismissListener(Activity act, String arg, AlertDialog dialog) {
        this.activity = act;
        message = arg;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Navigator.callPhone(activity, message);
        dialog.dismiss();
    }
}
