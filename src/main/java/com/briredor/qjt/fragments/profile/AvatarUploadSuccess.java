/*
 * Volley success callback for an image upload, carrying the slot index that AvatarEditFragment
 * used as its request code.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import org.json.JSONObject;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class AvatarUploadSuccess implements Response.Listener<JSONObject> {
    final AvatarEditFragment fragment;

    final int index;

    final Dialog dialog;

    AvatarUploadSuccess(AvatarEditFragment fragment, int index, Dialog dialog) {
        this.fragment = fragment;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        ApiResponse res = new ApiResponse(response);
        // On success, the URL from the Body field goes to applyAvatar for that slot; optString
        // yields an empty string when Body is absent. The progress dialog is dismissed in both
        // branches, and a failed reply shows the response error.
        if (res.isSuccess()) {
            String url = response.optString("Body");
            fragment.applyAvatar(index, url);
            dialog.dismiss();
            UiUtils.showToast(fragment.getActivity(),
                    fragment.getActivity().getString(R.string.upload_avatar_success));
        } else {
            dialog.dismiss();
            UiUtils.showResponseError(fragment.getActivity(), res);
        }
    }
}
