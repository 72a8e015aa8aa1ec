/*
 * Wraps another click listener so the dialog is dismissed after it runs; if the wrapped listener
 * throws, the dismiss is skipped.
 */
package com.briredor.qjt.utils;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class ChainedDismissListener implements View.OnClickListener {

    final View.OnClickListener listener;

    final AlertDialog dialog;

    ChainedDismissListener(View.OnClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        dialog.dismiss();
    }
}
