/*
 * Receives the result of putting the current chat client online, requested in
 * CustomerServiceManager.init; neither the agent, conversation id and messages nor a failure code
 * lead to any action.
 */
package com.briredor.qjt.service;

import java.util.List;

class ChatConversationCallback implements com.meiqia.core.callback.OnClientOnlineCallback {

    final CustomerServiceManager owner;

    ChatConversationCallback(CustomerServiceManager owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess(com.meiqia.core.bean.MQAgent info, String conversationId, List<com.meiqia.core.bean.MQMessage> messagesList) {
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
