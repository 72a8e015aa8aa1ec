/*
 * When the dock-changed broadcast arrives, reloads the SPU list from the first page without a
 * progress dialog. loadData rereads the dock code from preferences, so the new area code is sent.
 */
package com.briredor.qjt.fragments.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SpuDockChangedReceiver extends BroadcastReceiver {
    final SpuListFragment fragment;

    SpuDockChangedReceiver(SpuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.briredor.ACTION_DOCK_CHANGED"
                .equals(intent.getAction())) {
            fragment.paginator.reset();
            fragment.loadData(false);
        }
    }

}
