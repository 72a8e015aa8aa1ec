/*
 * Error callback for a ResetPasswordFragment request: it dismisses the progress dialog shown for
 * that call, then reports the Volley error as a toast on the fragment's activity.
 */
package com.briredor.qjt.fragments.account;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class DismissErrorListener implements Response.ErrorListener {
    final ResetPasswordFragment fragment;
    final Dialog dialog;

    DismissErrorListener(ResetPasswordFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.dialog.dismiss();
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
