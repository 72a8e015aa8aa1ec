/*
 * Handles the reply to RegisterFragment's send-code request. It always closes the progress dialog
 * and reacts only on failure, by showing the server's error. A successful send changes nothing on
 * screen, because the countdown was already started before the request.
 */
package com.briredor.qjt.fragments.account;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class SendCodeResponseListener implements Response.Listener<JSONObject> {
    final RegisterFragment fragment;
    final Dialog dialog;

    SendCodeResponseListener(RegisterFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.dialog.dismiss();
        ApiResponse apiResponse = new ApiResponse(response);
        if (!apiResponse.isSuccess()) {
            UiUtils.showResponseError(this.fragment.getActivity(), apiResponse);
        }
    }
}
