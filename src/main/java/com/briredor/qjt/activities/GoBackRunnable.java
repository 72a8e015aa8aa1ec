/*
 * Runs the bridge activity's handleBack, so a web page's request to go back acts like the back
 * key.
 */
package com.briredor.qjt.activities;

class GoBackRunnable implements Runnable {

    final JsBridge bridge;

    GoBackRunnable(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.handleBack();
    }

}
