/*
 * Handles a failed contract load for BankCardFragment by dismissing the progress dialog, dimming
 * all four steps and showing an error toast built from the network error.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class BankInfoLoadErrorListener implements Response.ErrorListener {

    final BankCardFragment fragment;
    final Dialog progressDialog;

    BankInfoLoadErrorListener(BankCardFragment fragment, Dialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        fragment.highlightStep(0);
        UiUtils.showErrorToast(fragment.getActivity(), error);
    }
}
