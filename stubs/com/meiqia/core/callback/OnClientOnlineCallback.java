// Stand-in for the MeiQia SDK's client-online callback, OnClientOnlineCallback.
package com.meiqia.core.callback;

import java.util.List;

public interface OnClientOnlineCallback {
    void onSuccess(com.meiqia.core.bean.MQAgent agent, String conversationId, List<com.meiqia.core.bean.MQMessage> messages);

    void onFailure(int code, String message);
}
