/*
 * Handles a failed signature upload from SignatureUploadTask: it closes the fragment's progress
 * dialog and shows an error toast for the Volley error.
 */
package com.briredor.qjt.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class SignatureUploadErrorListener implements Response.ErrorListener {
    final SignatureUploadTask uploadTask;

    SignatureUploadErrorListener(SignatureUploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        uploadTask.fragment.progressDialog.dismiss();
        UiUtils.showErrorToast(uploadTask.fragment.getActivity(), error);
    }
}
