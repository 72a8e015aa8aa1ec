package com.briredor.qjt.fragments.dock;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * A network failure of the banner request gets the same cleanup as a response, so the dialog count
 * and refresh indicator stay balanced.
 */
class ItemsErrorListener implements x {
    final DockFragment fragment;

    ItemsErrorListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        fragment.header.finishLoading();
        if (fragment.refreshLayout.c()) {
            fragment.refreshLayout.d();
        }
        fragment.hideLoading();
        UiUtils.showErrorToast(fragment.getActivity(), error);
    }

}
