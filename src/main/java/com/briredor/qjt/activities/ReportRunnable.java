package com.briredor.qjt.activities;

import com.briredor.qjt.service.CustomerServiceManager;

/**
 * Posted by JsBridge.toMeiQia: opens the customer-service chat for the page's client id.
 */
class ReportRunnable implements Runnable {

    final JsBridge bridge;
    final String clientId;

    ReportRunnable(JsBridge bridge, String clientId) {
        this.bridge = bridge;
        this.clientId = clientId;
    }

    @Override
    public void run() {
        CustomerServiceManager.getInstance().openConversation(clientId);
    }

}
