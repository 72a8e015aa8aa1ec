/*
 * Handles a network failure while loading a product page: it dismisses the dialog, shows the error
 * layout, hides the empty and loading layouts, and shows the Volley error as a toast.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.briredor.qjt.utils.UiUtils;

class FollowErrorListener implements Response.ErrorListener {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    FollowErrorListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        dialog.dismiss();
        // All three layouts are set, so the error view is the only one of them left visible.
        fragment.mainViews.errorLayout.setVisibility(View.VISIBLE);
        fragment.mainViews.emptyLayout.setVisibility(View.GONE);
        fragment.mainViews.loadingLayout.setVisibility(View.GONE);
        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
