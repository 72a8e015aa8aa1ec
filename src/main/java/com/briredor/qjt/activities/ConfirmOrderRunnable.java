/*
 * Starts order confirmation when JsBridge posts it: shows a loading dialog, then requests the
 * order's info for the stored account phone. The dialog goes to both callbacks, so whichever one
 * fires closes it, and ConfirmOrderResponseListener continues the flow on success.
 */
package com.briredor.qjt.activities;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class ConfirmOrderRunnable implements Runnable {

    /**
     * Also read by the response listener to reach the activity.
     */
    final JsBridge bridge;
    final String orderId;

    ConfirmOrderRunnable(JsBridge bridge, String orderId) {
        this.bridge = bridge;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        Dialog loadingDialog = UiUtils.createDefaultDialog(bridge.activity);
        loadingDialog.show();
        String phone = AppPreferences.getAccountPhone(bridge.activity);
        Response.Listener<JSONObject> orderResponse =
                new ConfirmOrderResponseListener(this, loadingDialog);
        Response.ErrorListener errorListener = new DismissOnErrorListener(this, loadingDialog);
        ApiRequests.getOrderInfo(phone, orderId, orderResponse, errorListener);
    }

}
