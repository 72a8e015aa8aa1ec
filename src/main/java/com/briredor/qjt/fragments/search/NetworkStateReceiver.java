/*
 * Triggers a reload of CategoryListFragment's items when a network-state broadcast arrives.
 */
package com.briredor.qjt.fragments.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.NetworkUtils;

// Reloads once the network is back and nothing is cached yet
class NetworkStateReceiver extends BroadcastReceiver {
    final CategoryListFragment fragment;

    NetworkStateReceiver(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // All three checks must pass: the custom action, an available network for the fragment's
        // activity, and no categories stored in AppPreferences; otherwise the broadcast is
        // ignored.
        if ("com.briredor.ACTION_NETWORK_STATE_CHANGED".equals(intent.getAction()) &&
                NetworkUtils.isNetworkAvailable(fragment.getActivity()) &&
                AppPreferences.getCategories(fragment.getActivity()) == null) {
            fragment.loadItems();
        }
    }
}
