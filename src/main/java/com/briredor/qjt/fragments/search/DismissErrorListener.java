package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class DismissErrorListener implements x {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    DismissErrorListener(ProductDetailFragment productDetailFragment, Dialog dialog2) {
        this.fragment = productDetailFragment;
        this.dialog = dialog2;
    }

    @Override
    public void a(ad volleyError) {
        this.dialog.dismiss();
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
    }
}
