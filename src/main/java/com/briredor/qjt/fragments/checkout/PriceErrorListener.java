/*
 * Handles a failed price request by dismissing its loading dialog and showing an error toast; the
 * pending order's freight stays as it was.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class PriceErrorListener implements Response.ErrorListener {

    final ConfirmOrderFragment fragment;

    final Dialog dialog;

    PriceErrorListener(ConfirmOrderFragment fragment, Dialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        dialog.dismiss();

        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
