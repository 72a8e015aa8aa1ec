package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.utils.UiUtils;

/**
 * A network-level submit failure closes the dialog and shows a toast. The current step stays as it
 * is.
 */
class ApplyErrorListener implements com.a.a.x {
    final ApplyStatusFragment fragment;

    ApplyErrorListener(ApplyStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.ad error) {
        if (fragment.submitDialog != null && fragment.submitDialog.isShowing()) {
            fragment.submitDialog.dismiss();
        }

        UiUtils.showErrorToast(fragment.getActivity(), error);
    }
}
