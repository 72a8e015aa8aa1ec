package com.briredor.qjt.fragments.dock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredor.qjt.account.UserAccount;

/**
 * On a profile change, hands the adapter the account's price mode and reloads from page 1. It does
 * nothing before the adapter exists.
 */
class ProfileReceiver extends BroadcastReceiver {
    final DockFragment fragment;

    ProfileReceiver(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_modify_profile_overview".equals(intent.getAction())) {
            if (fragment.adapter != null) {
                fragment.adapter.setFormatFlag(UserAccount.isPointMode(fragment.getActivity()));
                fragment.adapter.refresh();
                fragment.resetList();
            }
        }
    }
}
