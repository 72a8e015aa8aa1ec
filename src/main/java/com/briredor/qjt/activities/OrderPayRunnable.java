/*
 * Opens PayActivity for the order id handed in from page JavaScript, passing it under
 * "extras_orderId" together with "extra_dismiss_only" set to true.
 */
package com.briredor.qjt.activities;

import android.content.Intent;

class OrderPayRunnable implements Runnable {

    final JsBridge bridge;
    final String orderId;

    OrderPayRunnable(JsBridge bridge, String orderId) {
        this.bridge = bridge;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        Intent intent = new Intent(bridge.activity, PayActivity.class);
        intent.putExtra("extras_orderId", orderId);
        intent.putExtra("extra_dismiss_only", true);
        bridge.activity.startActivity(intent);
    }

}
