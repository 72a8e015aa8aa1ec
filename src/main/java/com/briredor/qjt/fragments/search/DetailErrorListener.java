package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;

import com.briredor.qjt.utils.UiUtils;

/**
 * On a network failure, closes the dialog and shows a toast; the views stay as they are.
 */
class DetailErrorListener implements x {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    DetailErrorListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(ad volleyError) {
        dialog.dismiss();
        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
