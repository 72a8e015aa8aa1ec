/*
 * Opens SignatureActivity with the URL from page JavaScript under
 * SignatureActivity.EXTRA_IMAGE_URL; JsBridge posts this from singnaturedAndroid.
 */
package com.briredor.qjt.activities;

import android.content.Intent;

class SignatureWithUrlRunnable implements Runnable {

    final JsBridge bridge;
    final String url;

    SignatureWithUrlRunnable(JsBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        Intent intent = new Intent(bridge.activity, SignatureActivity.class);
        intent.putExtra(SignatureActivity.EXTRA_IMAGE_URL, url);
        bridge.activity.startActivity(intent);
    }

}
