package com.briredor.qjt.fragments.dock;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Releases the count taken in loadPage and reports the network error.
 */
class PageErrorListener implements x {
    final DockFragment fragment;

    PageErrorListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        fragment.hideLoading();
        UiUtils.showErrorToast(fragment.getActivity(), error);
    }
}
