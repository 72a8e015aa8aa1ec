package com.briredor.qjt.service;

import com.meiqia.core.d.i;

/**
 * Both methods ignore their arguments, so init success and failure change nothing here.
 */
class ChatInitCallback implements i {

    final CustomerServiceManager owner;

    ChatInitCallback(CustomerServiceManager owner) {

        this.owner = owner;
    }

    @Override
    public void a(String clientId) {
    }

    @Override
    public void a(int code, String message) {
    }
}
