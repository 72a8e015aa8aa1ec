/*
 * Passed to the enterprise config refresh in openConversation; success and failure both return
 * without doing anything.
 */
package com.briredor.qjt.service;

class ChatErrorCallback implements com.meiqia.core.callback.SimpleCallback {

    final CustomerServiceManager owner;

    ChatErrorCallback(CustomerServiceManager owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(int code, String message) {

    }
}
