package com.briredor.qjt.fragments.account;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class DismissErrorListener implements x {
    final ResetPasswordFragment fragment;
    final Dialog dialog;

    DismissErrorListener(ResetPasswordFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(ad volleyError) {
        this.dialog.dismiss();
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
