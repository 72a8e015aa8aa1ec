package com.briredor.qjt.activities;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

/**
 * The order's lines were sent to the cart. On success the user is told (the cart tab loads the
 * cart again when it is shown); otherwise the server's message is shown.
 */
class CartResponseListener implements Response.Listener<JSONObject> {

    final ConfirmOrderResponseListener parent;

    CartResponseListener(ConfirmOrderResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject response) {
        parent.dialog.dismiss();
        WebViewActivity activity = parent.parent.bridge.activity;
        ApiResponse resp = new ApiResponse(response);
        if (resp.isSuccess()) {
            UiUtils.showToastRes(activity, R.string.toast_added_to_cart);
        } else {
            UiUtils.showResponseError(activity, resp);
        }
    }
}
