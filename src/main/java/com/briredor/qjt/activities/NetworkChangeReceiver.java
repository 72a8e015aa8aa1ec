/*
 * On every connectivity broadcast, asks DockDistrictRepository to preload docks and districts,
 * whatever the new network state is. A local ACTION_NETWORK_STATE_CHANGED broadcast is sent only
 * when a network is then available, so in-app listeners hear about reconnects but not about
 * losses.
 */
package com.briredor.qjt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;

import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.NetworkUtils;

class NetworkChangeReceiver extends BroadcastReceiver {

    final MainActivity activity;

    NetworkChangeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            DockDistrictRepository.requestDockPreload();
            DockDistrictRepository.requestDistrictPreload();
            if (NetworkUtils.isNetworkAvailable(activity)) {
                Intent notify = new Intent("com.briredor.ACTION_NETWORK_STATE_CHANGED");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(notify);
            }
        }
    }

}
