/*
 * Handles the response to the quantity-update request sent when CartAdapter leaves edit mode.
 */
package com.briredor.qjt.adapters;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class RefreshListener implements Response.Listener<JSONObject> {

    final CartAdapter cartAdapter;
    final Dialog progressDialog;

    RefreshListener(CartAdapter cartAdapter, Dialog progressDialog) {
        this.cartAdapter = cartAdapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        ApiResponse apiResponse = new ApiResponse(response);

        // On success the adapter only rebuilds and rebinds from its current groups, and no cart
        // data from the response is applied. Otherwise the response error is shown.
        if (apiResponse.isSuccess() && cartAdapter.context != null) {
            cartAdapter.notifyDataSetChanged();
        } else {
            UiUtils.showResponseError(cartAdapter.context, apiResponse);
        }
    }
}
