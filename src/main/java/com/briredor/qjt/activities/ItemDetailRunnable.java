/*
 * Opens ItemDetailActivity for the item id passed from the web page, sent as the "extra_item_id"
 * extra. JsBridge.toItemDetail runs it through the activity's handler.
 */
package com.briredor.qjt.activities;

import android.content.Intent;

import com.briredor.qjt.activities.items.ItemDetailActivity;

class ItemDetailRunnable implements Runnable {

    final JsBridge bridge;
    final String itemId;

    ItemDetailRunnable(JsBridge bridge, String itemId) {
        this.bridge = bridge;
        this.itemId = itemId;
    }

    @Override
    public void run() {
        Intent intent = new Intent(bridge.activity, ItemDetailActivity.class);
        intent.putExtra("extra_item_id", itemId);
        bridge.activity.startActivity(intent);
    }

}
