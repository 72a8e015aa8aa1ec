/*
 * Receives the unfollow broadcast. It removes the item at the fragment's pendingPosition, realigns
 * the pager with the new list size and refreshes the adapter.
 */
package com.briredor.qjt.fragments.items2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UnfollowReceiver extends BroadcastReceiver {

	final FollowedItemsFragment fragment;

	UnfollowReceiver(FollowedItemsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 如果已经退关了，将这个item从列表中删掉
		if ("com.briredor.ACTION_ITEM_UNFOLLOWED".equals(intent.getAction()) && fragment.items != null) {
			// pendingPosition is the row most recently opened from this list in the detail screen.
			fragment.items.remove(fragment.pendingPosition);
			fragment.counter.setPageForPosition(fragment.items.size());
			fragment.adapter.notifyDataSetChanged();
		}
	}

}
