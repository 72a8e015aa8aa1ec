/*
 * Receives the info from the review step's form and stores it as the fragment's current
 * application, without changing the screen.
 */
package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.model.CompanyInfo;

class ApplyUpdateListener implements OnInfoReadyListener {
    final ApplyStatusFragment fragment;

    ApplyUpdateListener(ApplyStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInfoReady(CompanyInfo info) {
        fragment.proxyInfo = info;
    }
}
