/*
 * Success callback for the password and new-phone check. It closes the dialog, and when the reply
 * succeeds while the fragment is attached it starts ChangePhoneStepTwoActivity with the new phone
 * and the password.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;
import android.content.Intent;

import com.android.volley.Response;
import com.briredor.qjt.activities.profile.ChangePhoneStepTwoActivity;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class PhonePasswordSuccess implements Response.Listener<JSONObject> {
    final PhonePasswordFragment fragment;

    final Dialog dialog;

    final String phone;

    PhonePasswordSuccess(PhonePasswordFragment fragment, Dialog dialog, String phone) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onResponse(JSONObject response) {
        dialog.dismiss();
        ApiResponse res = new ApiResponse(response);
        if (res.isSuccess() && fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), ChangePhoneStepTwoActivity.class);
            intent.putExtra("extra_phone", phone);
            intent.putExtra("extra_password", fragment.passwordBox.getText().toString());
            // Started through the fragment with request code 1 so that
            // PhonePasswordFragment.onActivityResult receives the result and can finish its
            // activity. A failed reply, or a success after detach, falls through to showing the
            // response error.
            fragment.startActivityForResult(intent, 1);
        } else {
            UiUtils.showResponseError(fragment.getActivity(), res);
        }
    }
}
