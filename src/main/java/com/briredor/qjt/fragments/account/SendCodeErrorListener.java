/*
 * Error callback for RegisterFragment's send-code request: it dismisses the progress dialog opened
 * in sendCode and shows the Volley error as a toast, leaving any running resend countdown
 * untouched.
 */
package com.briredor.qjt.fragments.account;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class SendCodeErrorListener implements Response.ErrorListener {
    final RegisterFragment fragment;
    final Dialog dialog;

    SendCodeErrorListener(RegisterFragment registerFragment, Dialog dialog) {
        this.fragment = registerFragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.dialog.dismiss();
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
