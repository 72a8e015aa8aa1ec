/*
 * When the lookup by the profile's area fails, retries by the profile's city through showMessage,
 * the same path a miss takes in ProfileLoadCallback.
 */
package com.briredor.qjt.fragments.dock;

import com.briredor.qjt.model.District;
import com.briredor.qjt.utils.ErrorCallback;

class ProfileLoadErrorCallback implements ErrorCallback {
    final DockFragment fragment;
    final District profile;

    ProfileLoadErrorCallback(DockFragment fragment, District profile) {
        this.fragment = fragment;
        this.profile = profile;
    }

    @Override
    public void onError(Exception e) {
        fragment.showMessage(profile.getCity());
    }
}
