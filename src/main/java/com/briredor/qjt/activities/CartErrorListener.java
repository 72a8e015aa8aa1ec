package com.briredor.qjt.activities;

import com.briredor.qjt.utils.UiUtils;

/**
 * Adding the order's lines to the cart failed on the network: the dialog closes and the error is
 * toasted.
 */
class CartErrorListener implements com.a.a.x {

    final ConfirmOrderResponseListener parent;

    CartErrorListener(ConfirmOrderResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(com.a.a.ad error) {
        parent.dialog.dismiss();
        UiUtils.showErrorToast(parent.parent.bridge.activity, error);
    }
}
