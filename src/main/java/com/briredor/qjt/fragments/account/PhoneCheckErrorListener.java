/*
 * Error callback for PhoneInputFragment's user-check request: it dismisses the progress dialog
 * created in submitPhone and shows the Volley error to the user as a toast.
 */
package com.briredor.qjt.fragments.account;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class PhoneCheckErrorListener implements Response.ErrorListener {
    final PhoneInputFragment fragment;
    final Dialog dialog;

    PhoneCheckErrorListener(PhoneInputFragment phoneInputFragment, Dialog dialog) {
        this.fragment = phoneInputFragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.dialog.dismiss();
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
