package com.briredor.qjt.fragments.account;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class RegisterErrorListener implements x {
    final RegisterFragment fragment;

    RegisterErrorListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public void a(ad volleyError) {
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
