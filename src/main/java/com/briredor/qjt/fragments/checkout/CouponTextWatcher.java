package com.briredor.qjt.fragments.checkout;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Editing the coupon code drops the code applied before, so its discount no longer counts. A
 * coupon picked from the list stays until a new code is applied.
 */
class CouponTextWatcher implements TextWatcher {

    final ConfirmOrderFragment fragment;

    CouponTextWatcher(ConfirmOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.pendingOrder.clearCouponCode();
    }
}
