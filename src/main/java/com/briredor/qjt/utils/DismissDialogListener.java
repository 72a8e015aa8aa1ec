/*
 * Click handler that closes its AlertDialog and does nothing else, the same as
 * CloseDialogListener.
 */
package com.briredor.qjt.utils;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

    final AlertDialog dialog;

    DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
