package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.utils.UiUtils;

/**
 * Even on a network error the edit form opens. With null proxyInfo it starts blank.
 */
class FetchErrorListener implements com.a.a.x {
    final ApplyStatusFragment fragment;

    FetchErrorListener(ApplyStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.ad error) {
        if (fragment.fetchDialog != null && fragment.fetchDialog.isShowing()) {
            fragment.fetchDialog.dismiss();
        }
        fragment.showEditStep(fragment.proxyInfo);
        UiUtils.showErrorToast(fragment.getActivity(), error);
    }
}
