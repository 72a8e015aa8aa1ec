/*
 * Success callback for the verification-code request. It dismisses the request's dialog, then on a
 * successful reply shows the label naming the phone the code went to, and otherwise shows the
 * response error. The countdown was started before the request was sent.
 */
package com.briredor.qjt.fragments.profile;

import android.annotation.SuppressLint;
import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class CodeSentSuccess implements Response.Listener<JSONObject> {
    final PhoneCodeFragment fragment;

    final Dialog dialog;

    CodeSentSuccess(PhoneCodeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @SuppressLint("")
    @Override
    public void onResponse(JSONObject response) {
        dialog.dismiss();
        ApiResponse res = new ApiResponse(response);
        if (res.isSuccess()) {
            fragment.showCountdownLabel();
        } else {
            UiUtils.showResponseError(fragment.getActivity(), res);
        }
    }
}
