package com.briredor.qjt.service;

/**
 * Both handlers are empty, so errors reported here are not shown anywhere.
 */
class ChatErrorCallback implements com.meiqia.core.d.d_2 {

    final CustomerServiceManager owner;

    ChatErrorCallback(CustomerServiceManager owner) {

        this.owner = owner;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int code, String message) {

    }
}
