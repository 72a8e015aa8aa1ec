package com.briredor.qjt.fragments.account;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class CaptchaErrorListener implements x {
    final LoginFragment fragment;

    CaptchaErrorListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void a(ad volleyError) {
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
        this.fragment.captchaImage.setEnabled(true);
        this.fragment.captchaImage.clearAnimation();
    }
}
