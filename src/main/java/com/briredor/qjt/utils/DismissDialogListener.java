package com.briredor.qjt.utils;

import android.view.View;

/**
 * Closes the dialog and nothing else. No other action runs on click.
 */
final class DismissDialogListener implements View.OnClickListener {

    final android.support.v7.a.s dialog;

    DismissDialogListener(android.support.v7.a.s dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
