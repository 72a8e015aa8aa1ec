/*
 * Handles a failed upload request by dismissing the dialog it was given and showing the Volley
 * error as a toast on the owner's activity.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class ProfileUploadErrorHandler implements Response.ErrorListener {

    final Dialog dialog;
    final BankCardFragment owner;

    ProfileUploadErrorHandler(BankCardFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        dialog.dismiss();
        UiUtils.showErrorToast(owner.getActivity(), volleyError);
    }
}
