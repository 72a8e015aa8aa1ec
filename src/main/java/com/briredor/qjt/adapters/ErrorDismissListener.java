package com.briredor.qjt.adapters;

import android.app.Dialog;

import com.briredor.qjt.utils.UiUtils;

/**
 * On a request error, the dialog is dismissed and then the error is toasted in the owner's
 * context.
 */
class ErrorDismissListener implements com.a.a.x {
    final AddressAdapter owner;
    final Dialog dialog;

    ErrorDismissListener(AddressAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void a(com.a.a.ad error) {
        dialog.dismiss();
        UiUtils.showErrorToast(owner.context, error);
    }
}
