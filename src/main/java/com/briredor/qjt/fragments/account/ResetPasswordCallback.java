/*
 * Handles the reset-password reply. On success, with the fragment still attached, it opens
 * ResetPasswordStepThreeActivity with the phone as extra_phone under request code 1.
 * ResetPasswordFragment.onActivityResult checks that request code to finish its own activity.
 * Other replies are shown as a response error.
 */
package com.briredor.qjt.fragments.account;

import android.os.Bundle;

import com.android.volley.Response;
import com.briredor.qjt.activities.loginflow.ResetPasswordStepThreeActivity;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class ResetPasswordCallback implements Response.Listener<JSONObject> {
    final ResetPasswordFragment owner;
    final String phone;
    ResetPasswordCallback(ResetPasswordFragment owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }


    @Override
    public void onResponse(JSONObject response) {
        ApiResponse res = new ApiResponse(response);

        if (res.isSuccess()  && owner.getActivity()!=null) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_phone", phone);
            owner.activity.launchActivityWithExtrasForResult(owner.getActivity(), ResetPasswordStepThreeActivity.class, bundle, 1);
            return;
        }

        UiUtils.showResponseError(owner.getActivity(), res);
    }
}
