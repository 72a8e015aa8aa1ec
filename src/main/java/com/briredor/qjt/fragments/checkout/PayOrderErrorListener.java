/*
 * On a failed order-creation request, re-enables the submit button, dismisses the loading dialog
 * and shows an error toast, leaving the user on the checkout screen to try again.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

/**
 * Response error listener for order creation request.
 */
class PayOrderErrorListener implements Response.ErrorListener {

    final ConfirmOrderFragment fragment;

    final Dialog dialog;

    PayOrderErrorListener(ConfirmOrderFragment fragment, Dialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        fragment.views.submitButton.setEnabled(true);

        dialog.dismiss();

        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
