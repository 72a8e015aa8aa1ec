/*
 * Makes the address adapter rebind its rows when the districts-updated broadcast arrives. Any
 * other action is ignored.
 */
package com.briredor.qjt.fragments.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DistrictsUpdateReceiver extends BroadcastReceiver {

    final AddressListFragment fragment;

    DistrictsUpdateReceiver(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.briredor.ACTION_DISTRICTS_DATA_UPDATED".equals(intent.getAction())) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
