/*
 * Broadcast receiver that hides the detail fragment's count badge on every intent it gets, without
 * checking the action.
 */
package com.briredor.qjt.fragments.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final ProductDetailFragment fragment;

    RefreshReceiver(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.hideCountBadge();
    }
}
