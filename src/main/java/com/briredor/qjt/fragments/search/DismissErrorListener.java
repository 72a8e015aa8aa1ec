/*
 * Error callback for a ProductDetailFragment request: it closes the progress dialog passed in with
 * the request and reports the Volley error as a toast on the fragment's activity.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class DismissErrorListener implements Response.ErrorListener {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    DismissErrorListener(ProductDetailFragment productDetailFragment, Dialog dialog) {
        this.fragment = productDetailFragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.dialog.dismiss();
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
