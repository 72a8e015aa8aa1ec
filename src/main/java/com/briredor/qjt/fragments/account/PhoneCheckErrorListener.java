package com.briredor.qjt.fragments.account;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class PhoneCheckErrorListener implements x {
    final PhoneInputFragment fragment;
    final Dialog dialog;

    PhoneCheckErrorListener(PhoneInputFragment phoneInputFragment, Dialog dialog) {
        this.fragment = phoneInputFragment;
        this.dialog = dialog;
    }

    @Override
    public void a(ad volleyError) {
        this.dialog.dismiss();
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
