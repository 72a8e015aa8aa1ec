package com.briredor.qjt.service;

import java.util.List;

/**
 * Both overrides are empty, so conversation data and error codes received here are dropped.
 */
class ChatConversationCallback implements com.meiqia.core.d.b_2 {

    final CustomerServiceManager owner;

    ChatConversationCallback(CustomerServiceManager owner) {

        this.owner = owner;
    }

    @Override
    public void a(com.meiqia.core.c.a_2 info, String conversationId, List<com.meiqia.core.c.e> messagesList) {
    }

    @Override
    public void a(int code, String message) {
    }
}
