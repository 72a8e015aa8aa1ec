/*
 * On the profile-modified broadcast, sets the SKU adapter's logged-in flag from the current
 * account state and redraws the rows. Nothing happens while the adapter has not yet been created.
 */
package com.briredor.qjt.fragments.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredor.qjt.account.UserAccount;

class SkuProfileReceiver extends BroadcastReceiver {
    final SkuListFragment fragment;

    SkuProfileReceiver(SkuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_modify_profile_overview"
                .equals(intent.getAction())) {

            if (fragment.adapter != null) {
                fragment.adapter.setLoggedIn(UserAccount
                        .isLoggedIn(fragment.getActivity()));
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

}
