package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class PayErrorListener implements x {
    final ConfirmOrderFragment fragment;
    final Dialog dialog;

    PayErrorListener(ConfirmOrderFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(ad error) {
        // Shows the error and closes the dialog opened by payOrder.
        UiUtils.showErrorToast(fragment.getActivity(), error);
        dialog.dismiss();
    }
}
