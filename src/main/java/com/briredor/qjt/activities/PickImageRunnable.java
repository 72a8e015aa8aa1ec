package com.briredor.qjt.activities;

import android.content.Intent;

/**
 * Posted by JsBridge.uploadImageAndroid: picks an image; WebViewActivity uploads the result and
 * hands it back to the page with this type.
 */
class PickImageRunnable implements Runnable {

    final JsBridge bridge;
    final String type;

    PickImageRunnable(JsBridge bridge, String type) {
        this.bridge = bridge;
        this.type = type;
    }

    @Override
    public void run() {
        bridge.activity.imageType = type;
        bridge.activity.startActivityForResult(new Intent(bridge.activity, GetImageActivity.class),
                WebViewActivity.REQUEST_PICK_IMAGE);
    }

}
