/*
 * Stores the freight returned by the price request on the pending order after closing the loading
 * dialog. An API failure or a detached fragment shows a fixed toast instead.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class PriceSuccessListener implements Response.Listener<JSONObject> {

    final ConfirmOrderFragment fragment;

    final Dialog dialog;

    PriceSuccessListener(ConfirmOrderFragment fragment, Dialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {

        dialog.dismiss();

        ApiResponse response = new ApiResponse(jsonObject);

        if (response.isSuccess() && fragment.getActivity() != null) {

            // The freight is read from the top-level Body field, not from a data object; optDouble
            // gives NaN if Body is missing or not numeric.
            fragment.pendingOrder.setFreight(jsonObject.optDouble("Body"));

        } else {

            UiUtils.showToastRes(fragment.getActivity(), 2131165359);
        }
    }
}
