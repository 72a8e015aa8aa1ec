/*
 * Handles a failed quantity-update request by closing the progress dialog and showing the Volley
 * error as a toast. The edited counts stay on the items.
 */
package com.briredor.qjt.adapters;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class RefreshErrorListener implements Response.ErrorListener {

    final CartAdapter cartAdapter;
    final Dialog progressDialog;

    RefreshErrorListener(CartAdapter cartAdapter, Dialog progressDialog) {
        this.cartAdapter = cartAdapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        UiUtils.showErrorToast(cartAdapter.context, error);
    }
}
