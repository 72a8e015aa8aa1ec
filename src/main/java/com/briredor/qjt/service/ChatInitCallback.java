/*
 * Receives the result of chat SDK initialization started in CustomerServiceManager.init; neither
 * the assigned client id nor a failure is acted on.
 */
package com.briredor.qjt.service;

import com.meiqia.core.callback.OnInitCallback;

class ChatInitCallback implements OnInitCallback {

    final CustomerServiceManager owner;

    ChatInitCallback(CustomerServiceManager owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess(String clientId) {
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
