/*
 * WebViewClientImpl posts this when the page reaches the payment notify URL. It sends a local
 * ACTION_WEB_PAY_COMPLETE broadcast with "extra_pay_status" fixed at -1, using the client's
 * activity as the context.
 */
package com.briredor.qjt.activities;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

class PayStatusRunnable implements Runnable {

    final WebViewClientImpl client;

    PayStatusRunnable(WebViewClientImpl client) {
        this.client = client;
    }

    @Override
    public void run() {
        Intent intent = new Intent("com.briredor.ACTION_WEB_PAY_COMPLETE");
        intent.putExtra("extra_pay_status", -1);
        LocalBroadcastManager.getInstance(client.activity).sendBroadcast(intent);
    }

}
