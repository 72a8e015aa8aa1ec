/*
 * Handles the register reply. The phone is saved as last signed in before the outcome is checked.
 * On success with the fragment attached, it opens RegisterSuccessActivity with the phone and
 * password as extras for request code 1, which RegisterFragment.onActivityResult waits for; in
 * every other case the server error is shown.
 */
package com.briredor.qjt.fragments.account;

import android.os.Bundle;

import com.android.volley.Response;
import com.briredor.qjt.activities.loginflow.RegisterSuccessActivity;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class RegisterResultListener implements Response.Listener<JSONObject> {
    final RegisterFragment fragment;
    final String phone;
    final String password;

    RegisterResultListener(RegisterFragment registerFragment, String phone, String password) {
        this.fragment = registerFragment;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResponse(JSONObject response) {
        ApiResponse apiResponse = new ApiResponse(response);
        // Because this runs first, LoginFragment pre-fills this phone next time even if
        // registration failed.
        AppPreferences.saveLastSignedInPhone(this.fragment.getActivity(), this.phone);
        if (apiResponse.isSuccess() && this.fragment.getActivity() != null) {
            Bundle extras = new Bundle();
            extras.putString("extra_phone", this.phone);
            extras.putString("extra_password", this.password);
            this.fragment.activity.launchActivityWithExtrasForResult(this.fragment.activity, RegisterSuccessActivity.class, extras, 1);
            return;
        }
        UiUtils.showResponseError(this.fragment.getActivity(), apiResponse);
    }
}
