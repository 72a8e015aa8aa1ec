package com.briredor.qjt.fragments.account;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class SendCodeErrorListener2 implements x{
    final ResetPhoneFragment owner;
    SendCodeErrorListener2(ResetPhoneFragment owner) {
        this.owner = owner;
    }


    @Override
    public void a(ad error) {
        UiUtils.showErrorToast(owner.getActivity(), error);
    }
}
