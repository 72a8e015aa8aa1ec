/*
 * Runnable posted by AvatarEditFragment.loadAvatars; it reapplies the three stored image values of
 * the fragment's info through applyAvatar and does nothing when info is null.
 */
package com.briredor.qjt.fragments.profile;

class AvatarRefreshTask implements Runnable {
    final AvatarEditFragment fragment;

    AvatarRefreshTask(AvatarEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.info != null) {
            fragment.applyAvatar(1, fragment.info.getIdentityFront());
            fragment.applyAvatar(2, fragment.info.getIdentityBack());
            fragment.applyAvatar(3, fragment.info.getBusinessLicence());
        }
    }
}
