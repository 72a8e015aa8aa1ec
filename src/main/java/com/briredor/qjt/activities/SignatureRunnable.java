/*
 * Opens SignatureActivity without an image URL when page JavaScript calls singnatureAndroid.
 */
package com.briredor.qjt.activities;

import android.content.Intent;

class SignatureRunnable implements Runnable {

    final JsBridge bridge;

    SignatureRunnable(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.startActivity(new Intent(bridge.activity, SignatureActivity.class));
    }

}
