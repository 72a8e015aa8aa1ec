/*
 * Shows a network-level failure of the login request as an error toast on the owning fragment's
 * activity, which is null if the fragment has detached.
 */
package com.briredor.qjt.fragments.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class LoginErrorListener2 implements Response.ErrorListener {
    final LoginResultFragment owner;
    LoginErrorListener2(LoginResultFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        UiUtils.showErrorToast(owner.getActivity(), error);
    }
}
