/*
 * Shows a network-level failure of the checkUser request as an error toast on ResetPhoneFragment's
 * activity.
 */
package com.briredor.qjt.fragments.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class SendCodeErrorListener2 implements Response.ErrorListener{
    final ResetPhoneFragment owner;
    SendCodeErrorListener2(ResetPhoneFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        UiUtils.showErrorToast(owner.getActivity(), error);
    }
}
