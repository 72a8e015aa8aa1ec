/*
 * Local broadcast receiver that, on the profile-changed action, refetches the profile and, for a
 * logged-in user with an attached activity, the stored addresses. ProfileFragment registers it in
 * onCreateView. This login check is the only guard before loadCoupons, while loadProfile checks
 * login itself.
 */
package com.briredor.qjt.fragments.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredor.qjt.account.UserAccount;

class ProfileUpdateReceiver extends BroadcastReceiver {

    final ProfileFragment fragment;

    ProfileUpdateReceiver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("action_modify_profile_overview".equals(action)) {
            fragment.loadProfile();
            if(fragment.getActivity() != null && UserAccount.isLoggedIn(fragment.getActivity()))
                fragment.loadCoupons();
        }
    }

}
