package com.briredor.qjt.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

/**
 * Adding the order's lines to the cart failed on the network: the dialog closes and the error is
 * toasted.
 */
class CartErrorListener implements Response.ErrorListener {

    final ConfirmOrderResponseListener parent;

    CartErrorListener(ConfirmOrderResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.dialog.dismiss();
        UiUtils.showErrorToast(parent.parent.bridge.activity, error);
    }
}
