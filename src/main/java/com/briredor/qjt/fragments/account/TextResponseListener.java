/*
 * Handles a ResetPasswordFragment reply that carries a code. After the dialog is closed, a
 * successful reply has its "Response" string written straight into the fragment's code input, and
 * a failed one shows the server's error.
 */
package com.briredor.qjt.fragments.account;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class TextResponseListener implements Response.Listener<JSONObject> {
    final ResetPasswordFragment fragment;
    final Dialog dialog;

    TextResponseListener(ResetPasswordFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.dialog.dismiss();
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            // The code is read from the raw JSON object, not from ApiResponse.getData.
            String code = response.optString("Response");
            this.fragment.codeInput.setText(code);
            return;
        }
        UiUtils.showResponseError(this.fragment.getActivity(), apiResponse);
    }
}
