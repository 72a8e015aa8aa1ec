package com.briredor.qjt.fragments.account;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class ResetPasswordErrorListener implements x{
    final ResetPasswordFragment owner;
    ResetPasswordErrorListener(ResetPasswordFragment owner) {
        this.owner = owner;
    }


    @Override
    public void a(ad error) {
        UiUtils.showErrorToast(owner.getActivity(), error);
    }
}
