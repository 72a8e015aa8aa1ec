/*
 * Shows a network-level failure of the reset-password request as an error toast on the owning
 * fragment's activity. Nothing is retried.
 */
package com.briredor.qjt.fragments.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class ResetPasswordErrorListener implements Response.ErrorListener{
    final ResetPasswordFragment owner;
    ResetPasswordErrorListener(ResetPasswordFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        UiUtils.showErrorToast(owner.getActivity(), error);
    }
}
