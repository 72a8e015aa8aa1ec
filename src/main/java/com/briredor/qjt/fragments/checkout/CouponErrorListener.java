package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Closes the coupon progress dialog and shows a toast when the coupon request fails.
 */
class CouponErrorListener implements x {

    final ConfirmOrderFragment fragment;

    final Dialog dialog;

    CouponErrorListener(ConfirmOrderFragment fragment, Dialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(ad volleyError) {

        dialog.dismiss();

        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
