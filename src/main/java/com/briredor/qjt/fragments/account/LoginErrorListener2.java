package com.briredor.qjt.fragments.account;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class LoginErrorListener2 implements x {
    final LoginResultFragment owner;
    LoginErrorListener2(LoginResultFragment owner) {
        this.owner = owner;
    }


    @Override
    public void a(ad error) {
        UiUtils.showErrorToast(owner.getActivity(), error);
    }
}
