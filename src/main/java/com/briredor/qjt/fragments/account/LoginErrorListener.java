package com.briredor.qjt.fragments.account;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class LoginErrorListener implements x {
    final LoginFragment fragment;
    final Dialog dialog;

    LoginErrorListener(LoginFragment loginFragment, Dialog dialog) {
        this.fragment = loginFragment;
        this.dialog = dialog;
    }

    @Override
    public void a(ad volleyError) {
        this.dialog.dismiss();
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
