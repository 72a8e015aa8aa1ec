package com.briredor.qjt.fragments.account;

import android.app.Dialog;

import com.a.a.y;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class SendCodeResponseListener implements y<JSONObject> {
    final RegisterFragment fragment;
    final Dialog dialog;

    SendCodeResponseListener(RegisterFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(JSONObject response) {
        this.dialog.dismiss();
        ApiResponse apiResponse = new ApiResponse(response);
        if (!apiResponse.isSuccess()) {
            UiUtils.showResponseError(this.fragment.getActivity(), apiResponse);
        }
    }
}
