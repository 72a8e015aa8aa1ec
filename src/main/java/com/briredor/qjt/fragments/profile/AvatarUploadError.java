/*
 * Volley error callback for an image upload started by AvatarEditFragment. It closes the progress
 * dialog that handlePickedImage showed and reports the error as a toast against the fragment's
 * activity.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class AvatarUploadError implements Response.ErrorListener {
    final AvatarEditFragment fragment;

    final Dialog dialog;

    AvatarUploadError(AvatarEditFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        UiUtils.showErrorToast(fragment.getActivity(), error);
    }
}
