/*
 * Handles the answer to the replenishment cart request by closing its dialog, then toasting the
 * added-to-cart message on success or showing the server's message otherwise.
 */
package com.briredor.qjt.activities.history;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

/**
 * The chosen lines were sent to the cart: the user is told, or sees the server's message.
 */
class ReplenishmentCartListener implements Response.Listener<JSONObject> {
    final ReplenishmentActivity activity;
    final Dialog dialog;

    ReplenishmentCartListener(ReplenishmentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Dismissed before the success check, so the dialog closes whatever the server answers.
        dialog.dismiss();
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            UiUtils.showToastRes(activity, R.string.toast_added_to_cart);
        } else {
            UiUtils.showResponseError(activity, apiResponse);
        }
    }
}
