/*
 * Error callback for the login request started in LoginFragment.attemptLogin: it closes the
 * progress dialog created for that request and shows the Volley error in a toast.
 */
package com.briredor.qjt.fragments.account;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class LoginErrorListener implements Response.ErrorListener {
    final LoginFragment fragment;
    final Dialog dialog;

    LoginErrorListener(LoginFragment loginFragment, Dialog dialog) {
        this.fragment = loginFragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.dialog.dismiss();
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
