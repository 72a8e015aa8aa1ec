package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.briredor.qjt.utils.UiUtils;

/**
 * Failure path of the same upload: it closes the progress dialog first, then shows the error as a
 * toast.
 */
class ProfileUploadErrorHandler implements com.a.a.x {

    final Dialog dialog;
    final BankCardFragment owner;

    ProfileUploadErrorHandler(BankCardFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void a(com.a.a.ad volleyError) {
        dialog.dismiss();
        UiUtils.showErrorToast(owner.getActivity(), volleyError);
    }
}
