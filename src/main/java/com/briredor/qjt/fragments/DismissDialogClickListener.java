/*
 * Closes the PayFragment's pay result dialog when its low button is clicked, and leaves the
 * activity open.
 */
package com.briredor.qjt.fragments;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final PayFragment fragment;

    DismissDialogClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.payResultDialog.dismiss();
    }
}
