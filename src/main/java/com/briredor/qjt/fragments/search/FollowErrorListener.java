package com.briredor.qjt.fragments.search;

import android.app.Dialog;
import android.view.View;

import com.a.a.ad;
import com.a.a.x;

import com.briredor.qjt.utils.UiUtils;

/**
 * On a network failure of the detail request, shows only the error layout and a toast.
 */
class FollowErrorListener implements x {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    FollowErrorListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(ad volleyError) {
        dialog.dismiss();
        fragment.mainViews.errorLayout.setVisibility(View.VISIBLE);
        fragment.mainViews.emptyLayout.setVisibility(View.GONE);
        fragment.mainViews.loadingLayout.setVisibility(View.GONE);
        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
