/*
 * Click handler whose only action is to dismiss the AlertDialog it was built with.
 */
package com.briredor.qjt.utils;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {

    final AlertDialog dialog;

    CloseDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
