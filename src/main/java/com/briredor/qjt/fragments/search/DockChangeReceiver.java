/*
 * Reloads the shared ShoppingCart, using the fragment's activity, whenever the dock-changed local
 * broadcast arrives.
 */
package com.briredor.qjt.fragments.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredor.qjt.model.ShoppingCart;

class DockChangeReceiver extends BroadcastReceiver {
    final DockStatusFragment fragment;

    DockChangeReceiver(DockStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.briredor.ACTION_DOCK_CHANGED".equals(intent.getAction())) {
            // A detached fragment has no activity to pass to load, so the broadcast is ignored
            // then.
            if (fragment.getActivity() != null) {
                ShoppingCart.getInstance().load(fragment.getActivity());
            }
        }
    }
}
