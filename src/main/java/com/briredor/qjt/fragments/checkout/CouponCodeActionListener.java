/*
 * Checks a coupon code when the keyboard's Done action fires. If its trimmed length matches the
 * configured integer resource, it asks ConfirmOrderFragment to apply it.
 */
package com.briredor.qjt.fragments.checkout;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.briredor.qjt.utils.UiUtils;

class CouponCodeActionListener implements TextView.OnEditorActionListener {

    final ConfirmOrderFragment fragment;

    CouponCodeActionListener(ConfirmOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        if (i == EditorInfo.IME_ACTION_DONE) {

            // A wrong length shows a toast and returns true, consuming the event; a valid code
            // returns false after applyCoupon, letting the default Done handling run.
            if (fragment.views.couponInput.getText().toString().trim().length() !=
                    fragment.getResources().getInteger(2131427335)) {

                UiUtils.showToastRes(
                        fragment.getActivity(),
                        2131165692);

                return true;
            }

            fragment.applyCoupon();
        }

        return false;
    }
}
