package com.briredor.qjt.fragments.account;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class SendCodeErrorListener implements x {
    final RegisterFragment fragment;
    final Dialog dialog;

    SendCodeErrorListener(RegisterFragment registerFragment, Dialog dialog) {
        this.fragment = registerFragment;
        this.dialog = dialog;
    }

    @Override
    public void a(ad volleyError) {
        this.dialog.dismiss();
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
