package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Response error listener for order creation request.
 */
class PayOrderErrorListener implements x {

    final ConfirmOrderFragment fragment;

    final Dialog dialog;

    PayOrderErrorListener(ConfirmOrderFragment fragment, Dialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(ad volleyError) {

        // Re-enables submit so the order can be retried after a network failure, then closes the
        // dialog.
        fragment.views.submitButton.setEnabled(true);

        dialog.dismiss();

        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
