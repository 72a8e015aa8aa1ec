/*
 * Handles a network failure for a ProductDetailFragment request: it closes the progress dialog it
 * was built with, then shows the Volley error as a toast on the fragment's activity.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.briredor.qjt.utils.UiUtils;

class CollectionErrorListener implements Response.ErrorListener {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    CollectionErrorListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        dialog.dismiss();
        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
