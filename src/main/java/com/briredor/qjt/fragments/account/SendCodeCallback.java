/*
 * Handles the checkUser reply for ResetPhoneFragment. When the reply's top-level Body field is
 * true and the fragment is attached, it opens ResetPasswordStepTwoActivity with the phone under
 * request code 1. It tests Body directly rather than ApiResponse.isSuccess. A false or missing
 * Body shows the wrapped response as an error.
 */
package com.briredor.qjt.fragments.account;

import android.os.Bundle;

import com.android.volley.Response;
import com.briredor.qjt.activities.loginflow.ResetPasswordStepTwoActivity;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class SendCodeCallback implements Response.Listener<JSONObject> {
    final ResetPhoneFragment owner;
    final String phone;
    SendCodeCallback(ResetPhoneFragment owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }


    @Override
    public void onResponse(JSONObject response) {
        ApiResponse res = new ApiResponse(response);

        if (response.optBoolean("Body")  && owner.getActivity()!=null) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_phone", phone);
            owner.activity.launchActivityWithExtrasForResult(owner.getActivity(), ResetPasswordStepTwoActivity.class, bundle, 1);
            return;
        }

        UiUtils.showResponseError(owner.getActivity(), res);
    }
}
