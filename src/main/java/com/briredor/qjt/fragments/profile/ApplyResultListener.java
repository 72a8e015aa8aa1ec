/*
 * Receives the company info that the edit form hands over. It stores that info as the fragment's
 * current application and hides the step notice if it is still visible.
 */
package com.briredor.qjt.fragments.profile;

import android.view.View;

import com.briredor.qjt.model.CompanyInfo;

class ApplyResultListener implements OnInfoReadyListener {
    final ApplyStatusFragment fragment;

    ApplyResultListener(ApplyStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInfoReady(CompanyInfo info) {
        fragment.proxyInfo = info;
        if (fragment.views.stepLayout.getVisibility() != View.GONE)
            fragment.views.stepLayout.setVisibility(View.GONE);
    }
}
