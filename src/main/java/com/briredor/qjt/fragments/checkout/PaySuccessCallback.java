/*
 * Success callback for the payment-info request from payOrder; it dismisses the progress dialog
 * first, then branches on the API response. On success it opens PayResultActivity with result 2,
 * the order number from PayInfo and the order total; an expired login gets a relogin toast, and
 * any other failure shows the response's error.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;
import android.content.Intent;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.order.PayResultActivity;
import com.briredor.qjt.model.PayInfo;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;

import java.util.Locale;

import org.json.JSONObject;

class PaySuccessCallback implements Response.Listener<JSONObject> {
    final ConfirmOrderFragment fragment;
    final Dialog dialog;

    PaySuccessCallback(ConfirmOrderFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        dialog.dismiss();
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            PayInfo info = new PayInfo(apiResponse.getData());
            Intent intent = new Intent(fragment.getActivity(), PayResultActivity.class);
            intent.putExtra("extra_pay_result", 2);
            intent.putExtra("extra_pay_order_id", info.getOrderSysNo());
            intent.putExtra("extra_pay_price",
                    String.format(Locale.CHINA, "%.2f", fragment.pendingOrder.getTotal()));
            fragment.getActivity().startActivity(intent);
            // Finishing removes the confirm screen, so going back does not return to it.
            fragment.getActivity().finish();
        } else if (NetworkUtils.interceptLoginExpired(fragment.getActivity(), apiResponse)) {
            UiUtils.showToast(fragment.getActivity(), fragment.getString(R.string.message_relogin));
        } else {
            UiUtils.showResponseError(fragment.getActivity(), apiResponse);
        }
    }
}
