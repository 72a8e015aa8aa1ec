package com.briredor.qjt.fragments.search;

import com.briredor.qjt.utils.UiUtils;

/**
 * On failure, shows the empty view and the error. The list and paging state stay unchanged.
 */
class SkuErrorListener implements com.a.a.x {
    final SkuListFragment fragment;

    SkuErrorListener(SkuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.ad error) {
        // Stop refreshing
        fragment.listView.j();
        fragment.listView.setEmptyView(fragment.emptyView);
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }

        UiUtils.showErrorToast(fragment.getActivity(), error);
    }

}
