/*
 * Error callback for RegisterFragment's register request; it only shows the Volley error as a
 * toast, since that request opens no progress dialog.
 */
package com.briredor.qjt.fragments.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class RegisterErrorListener implements Response.ErrorListener {
    final RegisterFragment fragment;

    RegisterErrorListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
