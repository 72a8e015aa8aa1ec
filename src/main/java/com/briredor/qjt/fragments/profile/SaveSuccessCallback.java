/*
 * Success callback for a save sent by AddressEditFragment. It dismisses the fragment's progress
 * dialog, then on success sets RESULT_OK and finishes the activity.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Activity;

import org.json.JSONObject;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class SaveSuccessCallback implements Response.Listener<JSONObject> {
    final AddressEditFragment fragment;

    SaveSuccessCallback(AddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        fragment.progressDialog.dismiss();
        ApiResponse res = new ApiResponse(response);
        // A successful reply that arrives after the fragment is detached also takes the else
        // branch and shows the response error.
        if (res.isSuccess() && fragment.getActivity() != null) {
            fragment.getActivity().setResult(Activity.RESULT_OK);
            fragment.getActivity().finish();
        } else {
            UiUtils.showResponseError(fragment.getActivity(), res);
        }
    }

}
