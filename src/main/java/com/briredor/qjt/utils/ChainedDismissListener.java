package com.briredor.qjt.utils;

import android.view.View;

final class ChainedDismissListener implements View.OnClickListener {

    final View.OnClickListener listener;

    final android.support.v7.a.s dialog;

    ChainedDismissListener(View.OnClickListener listener, android.support.v7.a.s dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The wrapped listener runs first. If it throws, the dialog stays open.
        listener.onClick(v);
        dialog.dismiss();
    }
}
