package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;

import com.briredor.qjt.utils.UiUtils;

/**
 * On a network failure of unfollow, reverts the checkbox to its state before the tap and shows a
 * toast.
 */
class UnfavoriteErrorListener implements x {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    UnfavoriteErrorListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(ad volleyError) {
        dialog.dismiss();
        // This assumes the box has not been toggled again since the request started.
        fragment.mainViews.followCheckBox.setChecked(!fragment.mainViews.followCheckBox.isChecked());
        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
