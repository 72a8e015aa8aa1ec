package com.briredor.qjt.activities;

import android.app.Dialog;

import com.briredor.qjt.utils.UiUtils;

/**
 * The order lookup failed: the loading dialog closes and the error is toasted.
 */
class DismissOnErrorListener implements com.a.a.x {

    final ConfirmOrderRunnable parent;
    final Dialog dialog;

    DismissOnErrorListener(ConfirmOrderRunnable parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void a(com.a.a.ad error) {
        dialog.dismiss();
        UiUtils.showErrorToast(parent.bridge.activity, error);
    }
}
