/*
 * Handles a failed coupon request by dismissing the loading dialog and showing an error toast from
 * the error on the fragment's activity. The pending order's coupon code and discount are left
 * untouched.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class CouponErrorListener implements Response.ErrorListener {

    final ConfirmOrderFragment fragment;

    final Dialog dialog;

    CouponErrorListener(ConfirmOrderFragment fragment, Dialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        dialog.dismiss();

        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
