/*
 * Handles the order-creation response. The submit button and dialog are reset first whatever the
 * outcome, and a detached fragment stops there. On success it sets RESULT_OK and broadcasts a
 * profile update. It then either pays directly for pay type 20, or opens PayActivity with the
 * returned order id and waits for the pay-complete broadcast. On failure it shows the server's
 * error, broadcasts an order-failed action and re-enables submission on the activity.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.briredor.qjt.activities.PayActivity;
import com.briredor.qjt.activities.order.ConfirmOrderActivity;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

/**
 * Response listener for order creation request.
 */
class PayOrderSuccessListener implements Response.Listener<JSONObject> {

    final ConfirmOrderFragment fragment;

    final Dialog dialog;

    PayOrderSuccessListener(ConfirmOrderFragment f, Dialog dialog) {

        this.fragment = f;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {

        fragment.views.submitButton.setEnabled(true);

        dialog.dismiss();

        ApiResponse response = new ApiResponse(jsonObject);

        if (fragment.getActivity() == null) {
            return;
        }

        if (response.isSuccess() && fragment.getActivity() != null) {

            // order created
            fragment.getActivity().setResult(Activity.RESULT_OK);

            Navigator.sendProfileUpdateBroadcast(fragment.getActivity());

            // Pay type 20 is the value PayTypeCheckedListener sets for the delivery option; the
            // order id in Body goes straight to payOrder, while any other type, such as 10, goes
            // through PayActivity.
            if (fragment.pendingOrder.getPayType() == 20) {

                fragment.payOrder(jsonObject.optString("Body"));

            } else {

                Intent intent = new Intent(fragment.getActivity(), PayActivity.class);

                intent.putExtra(
                        "extras_orderId",
                        jsonObject.optString("Body"));

                fragment.getActivity().startActivity(intent);

                // Registration follows the start of PayActivity, so the pay-complete broadcast
                // sent when payment finishes closes this screen.
                LocalBroadcastManager
                        .getInstance(fragment.getActivity())
                        .registerReceiver(
                                fragment.orderUpdateReceiver,
                                new IntentFilter("com.briredor.ACTION_PAY_COMPLETE"));

            }


        } else {

            UiUtils.showResponseError(fragment.getActivity(), response);

            LocalBroadcastManager
                    .getInstance(fragment.getActivity())
                    .sendBroadcast(new Intent("com.briredor.ACTION_MAKE_ORDER_FAILD"));

            ((ConfirmOrderActivity) fragment.getActivity()).setSubmitEnabled(true);
        }
    }
}
