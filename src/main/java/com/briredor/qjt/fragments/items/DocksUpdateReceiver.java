package com.briredor.qjt.fragments.items;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The dock list was reloaded: the cart is redrawn so its group headers take the new dock names.
 */
class DocksUpdateReceiver extends BroadcastReceiver {
    final ItemListFragment listFragment;

    DocksUpdateReceiver(ItemListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The adapter is null before onViewCreated, and then there is nothing to redraw.
        if (listFragment.adapter != null) {
            listFragment.adapter.notifyDataSetChanged();
        }
    }
}
