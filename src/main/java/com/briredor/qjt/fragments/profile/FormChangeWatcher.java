package com.briredor.qjt.fragments.profile;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the proxy form inputs into the form's info after each edit; the form's checks read
 * that info.
 */
class FormChangeWatcher implements TextWatcher {

    final ProxyFormFragment fragment;

    FormChangeWatcher(ProxyFormFragment fragment) {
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
        fragment.collectData();
    }
}
