/*
 * Handles the add-to-cart reply by dismissing the progress dialog first. A successful ApiResponse
 * raises the fragment's quantity and plays the add animation; any other reply shows the server
 * error.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.android.volley.Response;

import org.json.JSONObject;

import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class CartSuccessListener implements Response.Listener<JSONObject> {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    CartSuccessListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject jsonResponse) {
        dialog.dismiss();
        ApiResponse response = new ApiResponse(jsonResponse);

        if (response.isSuccess()) {
            // The quantity is raised before the animation starts, and only on success.
            fragment.addQuantity();
            fragment.playAddToCartAnimation();
        } else {
            UiUtils.showResponseError(fragment.getActivity(), response);
        }
    }
}
