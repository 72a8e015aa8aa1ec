/*
 * After every edit of the SMS code input, enables the payment fragment's confirm button only when
 * the trimmed text is non-empty, so a code of only spaces keeps it disabled.
 */
package com.briredor.qjt.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Confirm is enabled only while the SMS code input holds text.
 */
class VerifyCodeTextWatcher implements TextWatcher {

    final PayFragment fragment;

    VerifyCodeTextWatcher(PayFragment fragment) {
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
        fragment.confirmButton.setEnabled(s.toString().trim().length() > 0);
    }
}
