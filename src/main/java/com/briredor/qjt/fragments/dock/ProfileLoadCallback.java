/*
 * Receives the lookup by the profile's area that loadDock starts. A found dock is saved and shown,
 * and a miss retries by the profile's city.
 */
package com.briredor.qjt.fragments.dock;

import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.model.Account;
import com.briredor.qjt.model.District;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockCallback;

class ProfileLoadCallback implements DockCallback {
    final DockFragment fragment;
    final District profile;

    ProfileLoadCallback(DockFragment fragment, District profile) {
        this.fragment = fragment;
        this.profile = profile;
    }

    @Override
    public void onDockLoaded(AreaNode dock) {
        if (dock != null) {
            Account account = dock.toModel();
            AppPreferences.saveDock(fragment.getActivity(), account);
            fragment.showDock(account.getName());
        } else {
            // showMessage by city can fall back once more to 成都, so the lookups go area, then
            // city, then 成都.
            fragment.showMessage(profile.getCity());
        }
    }
}
