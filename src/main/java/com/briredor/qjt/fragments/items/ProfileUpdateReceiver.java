/*
 * Reacts to the profile-modified broadcast by emptying the displayed cart once the user is no
 * longer logged in; a logged-in user's list is left as it is. The adapter check stops it from
 * notifying before onViewCreated has built the adapter.
 */
package com.briredor.qjt.fragments.items;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredor.qjt.account.UserAccount;

class ProfileUpdateReceiver extends BroadcastReceiver {
    final ItemListFragment listFragment;

    ProfileUpdateReceiver(ItemListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if ("action_modify_profile_overview".equals(intent.getAction())) {
            if (!UserAccount.isLoggedIn(listFragment.getActivity())) {
                if (listFragment.adapter != null) {
                    listFragment.items.clear();
                    listFragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
