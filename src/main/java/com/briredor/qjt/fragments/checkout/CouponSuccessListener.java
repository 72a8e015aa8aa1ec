/*
 * Applies a coupon to the pending order once the server accepts it. The code that was sent is kept
 * in this listener so it can be recorded together with the returned discount.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class CouponSuccessListener implements Response.Listener<JSONObject> {

    final ConfirmOrderFragment fragment;

    final Dialog dialog;

    final String couponCode;

    CouponSuccessListener(ConfirmOrderFragment fragment, Dialog dialog, String couponCode) {

        this.fragment = fragment;
        this.dialog = dialog;
        this.couponCode = couponCode;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {

        dialog.dismiss();

        ApiResponse response = new ApiResponse(jsonObject);

        if (response.isSuccess() && fragment.getActivity() != null) {

            // On success the coupon price view is shown even if the data object is null; only a
            // non-null data object marks the coupon valid and writes the code and discount.
            fragment.views.couponPriceView.setVisibility(View.VISIBLE);

            JSONObject data = response.getData();

            if (data != null) {

                fragment.onValidityChanged(true);

                fragment.pendingOrder.setCouponCode(couponCode);
                fragment.pendingOrder.setDiscount(data.optDouble("couponPrice"));
            }
        } else {
            // Any API-level failure, or a detached fragment, shows the same fixed toast rather
            // than the server's message.
            UiUtils.showToastRes(fragment.getActivity(), 2131165436);
        }
    }
}
