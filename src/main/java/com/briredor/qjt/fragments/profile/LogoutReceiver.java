/*
 * Local broadcast receiver that redraws the profile fragment when the logout action arrives.
 * ProfileFragment registers it in onCreateView and unregisters it in onDestroyView.
 */
package com.briredor.qjt.fragments.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LogoutReceiver extends BroadcastReceiver {

    final ProfileFragment fragment;

    LogoutReceiver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // With the constant on the left, an intent with a null action gives false instead of
        // throwing.
        if ("com.briredor.ACTION_LOGIN_OUT".equals(action)) {
            fragment.updateUi();
        }
    }

}
