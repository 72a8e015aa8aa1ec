/*
 * Error callback paired with a ProxyFormFragment loading dialog; on any exception it only
 * dismisses that dialog and shows no message.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.briredor.qjt.utils.ErrorCallback;

class ErrorDismissHandler implements ErrorCallback {
    final ProxyFormFragment fragment;

    final Dialog dialog;

    ErrorDismissHandler(ProxyFormFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(Exception e) {
        dialog.dismiss();
    }
}
