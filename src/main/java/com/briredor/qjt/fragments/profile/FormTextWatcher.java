package com.briredor.qjt.fragments.profile;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-runs the bank card form check after each edit, so the submit button follows the inputs.
 */
class FormTextWatcher implements TextWatcher {

    final BankCardFragment fragment;

    FormTextWatcher(BankCardFragment fragment) {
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
        fragment.validateForm();
    }
}
