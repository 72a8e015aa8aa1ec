package com.briredor.qjt.fragments.profile;

import android.app.Activity;

import org.json.JSONObject;

import com.a.a.y;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class SaveSuccessCallback implements y<JSONObject> {
    final AddressEditFragment fragment;

    SaveSuccessCallback(AddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(JSONObject response) {
        fragment.progressDialog.dismiss();
        ApiResponse res = new ApiResponse(response);
        if (res.isSuccess() && fragment.getActivity() != null) {
            fragment.getActivity().setResult(Activity.RESULT_OK);
            fragment.getActivity().finish();
        } else {
            UiUtils.showResponseError(fragment.getActivity(), res);
        }
    }

}
