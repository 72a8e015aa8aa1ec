/*
 * Handles a failed bank-card submit by dismissing the progress dialog opened by submitBankInfo and
 * showing an error toast. The form is left as it was.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class BankSubmitErrorListener implements Response.ErrorListener {

    final BankCardFragment fragment;
    final Dialog progressDialog;

    BankSubmitErrorListener(BankCardFragment fragment, Dialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        UiUtils.showErrorToast(fragment.getActivity(), error);
    }
}
