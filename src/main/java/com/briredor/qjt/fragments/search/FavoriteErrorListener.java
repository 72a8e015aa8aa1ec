/*
 * On a network failure of the follow request, closes the progress dialog, flips the follow
 * checkbox and shows the error toast.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.briredor.qjt.utils.UiUtils;

class FavoriteErrorListener implements Response.ErrorListener {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    FavoriteErrorListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        dialog.dismiss();
        // Inverts the current checked state, so a box toggled before the request goes back to its
        // former value.
        fragment.mainViews.followCheckBox.setChecked(!fragment.mainViews.followCheckBox.isChecked());
        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
