/*
 * Opens the item detail screen for the given id. The JS bridge posts it to the fragment's
 * main-thread handler because bridge calls arrive off the UI thread.
 */
package com.briredor.qjt.fragments.profile;

import android.content.Intent;

import com.briredor.qjt.activities.items.ItemDetailActivity;

class OpenItemDetailRunnable implements Runnable {

	final String itemId;
	final ProxiesJsBridge bridge;
	
	OpenItemDetailRunnable(ProxiesJsBridge bridge, String itemId) {
		this.bridge = bridge;
		this.itemId = itemId;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(bridge.fragment.getActivity(), ItemDetailActivity.class);
		intent.putExtra("extra_item_id", itemId);
		bridge.fragment.getActivity().startActivity(intent);
	}
	
}
