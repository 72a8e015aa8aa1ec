package com.briredor.qjt.activities;

import com.briredor.qjt.navigation.Navigator;

/**
 * Posted by JsBridge.notifyProfileChangedAndroid: tells the other screens the profile changed.
 */
class ShareRunnable implements Runnable {

    final JsBridge bridge;

    ShareRunnable(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        Navigator.sendProfileUpdateBroadcast(bridge.activity);
    }

}
