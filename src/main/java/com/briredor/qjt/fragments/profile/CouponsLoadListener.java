package com.briredor.qjt.fragments.profile;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

/**
 * Handles the user's coupon list: each row of the response becomes a Coupon in the picker.
 */
class CouponsLoadListener implements Response.Listener<JSONObject> {
    final CouponSelectFragment fragment;

    CouponsLoadListener(CouponSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        ApiResponse r = new ApiResponse(response);
        if (r.isSuccess()) {
            fragment.showCoupons(r.getArray());
        } else {
            UiUtils.showResponseError(fragment.getActivity(), r);
        }
    }
}
