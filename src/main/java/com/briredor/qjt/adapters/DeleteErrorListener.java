package com.briredor.qjt.adapters;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Failure of a delete. The dialog is dismissed and the error shown; the cart is left unchanged.
 */
class DeleteErrorListener implements x {

    final CartAdapter cartAdapter;
    final Dialog progressDialog;

    DeleteErrorListener(CartAdapter cartAdapter, Dialog progressDialog) {
        this.cartAdapter = cartAdapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(ad error) {
        progressDialog.dismiss();
        UiUtils.showErrorToast(cartAdapter.context, error);
    }
}
