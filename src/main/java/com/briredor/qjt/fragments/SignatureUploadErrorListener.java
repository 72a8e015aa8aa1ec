package com.briredor.qjt.fragments;

import com.briredor.qjt.utils.UiUtils;

/**
 * Closes the progress dialog and shows the network or server error as a toast.
 */
class SignatureUploadErrorListener implements com.a.a.x {
    final SignatureUploadTask uploadTask;

    SignatureUploadErrorListener(SignatureUploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void a(com.a.a.ad error) {
        uploadTask.fragment.progressDialog.dismiss();
        UiUtils.showErrorToast(uploadTask.fragment.getActivity(), error);
    }
}
