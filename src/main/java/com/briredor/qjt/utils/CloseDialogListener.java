package com.briredor.qjt.utils;

import android.view.View;

/**
 * Only dismisses the dialog, the same as DismissDialogListener.
 */
final class CloseDialogListener implements View.OnClickListener {

    final android.support.v7.a.s dialog;

    CloseDialogListener(android.support.v7.a.s dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
