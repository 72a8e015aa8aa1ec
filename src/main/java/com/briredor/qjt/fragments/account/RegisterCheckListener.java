/*
 * Handles the phone-availability reply for PhoneInputFragment. After closing the dialog it shows
 * the server error when the Body flag is true or the fragment is detached; otherwise it opens
 * RegisterActivity with the phone as "extra_phone" for request code 1, which
 * PhoneInputFragment.onActivityResult watches.
 */
package com.briredor.qjt.fragments.account;

import android.app.Dialog;
import android.os.Bundle;

import com.android.volley.Response;
import com.briredor.qjt.activities.loginflow.RegisterActivity;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class RegisterCheckListener implements Response.Listener<JSONObject> {
    final PhoneInputFragment fragment;
    final Dialog dialog;
    final String phone;

    RegisterCheckListener(PhoneInputFragment phoneInputFragment, Dialog dialog, String phone) {
        this.fragment = phoneInputFragment;
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.dialog.dismiss();
        // The wrapper serves only to report the error message; the outcome is judged by Body, not
        // by isSuccess.
        ApiResponse errorResponse = new ApiResponse(response);
        // "Body" is true when the phone number is already registered
        if (response.optBoolean("Body") || this.fragment.getActivity() == null) {
            UiUtils.showResponseError(this.fragment.activity, errorResponse);
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("extra_phone", this.phone);
        this.fragment.activity.launchActivityWithExtrasForResult(this.fragment.activity, RegisterActivity.class, extras, 1);
    }
}
