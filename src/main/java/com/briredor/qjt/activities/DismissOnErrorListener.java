package com.briredor.qjt.activities;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

/**
 * The order lookup failed: the loading dialog closes and the error is toasted.
 */
class DismissOnErrorListener implements Response.ErrorListener {

    final ConfirmOrderRunnable parent;
    final Dialog dialog;

    DismissOnErrorListener(ConfirmOrderRunnable parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        UiUtils.showErrorToast(parent.bridge.activity, error);
    }
}
