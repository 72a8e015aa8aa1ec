/*
 * Error callback used by payOrder: shows the Volley error as a toast and dismisses the progress
 * dialog that payOrder opened.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class PayErrorListener implements Response.ErrorListener {
    final ConfirmOrderFragment fragment;
    final Dialog dialog;

    PayErrorListener(ConfirmOrderFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        UiUtils.showErrorToast(fragment.getActivity(), error);
        dialog.dismiss();
    }
}
