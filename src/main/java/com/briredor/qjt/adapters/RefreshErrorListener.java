package com.briredor.qjt.adapters;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Failure of the batch quantity update. The dialog is dismissed and the error shown; local counts
 * stay as edited.
 */
class RefreshErrorListener implements x {

    final CartAdapter cartAdapter;
    final Dialog progressDialog;

    RefreshErrorListener(CartAdapter cartAdapter, Dialog progressDialog) {
        this.cartAdapter = cartAdapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(ad error) {
        progressDialog.dismiss();
        UiUtils.showErrorToast(cartAdapter.context, error);
    }
}
