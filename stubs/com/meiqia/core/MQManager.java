// Stand-in for the MeiQia SDK's MQManager: there is no chat service here,
// so every request is answered with a plain failure.
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.callback.OnClientOnlineCallback;
import com.meiqia.core.callback.SimpleCallback;

public class MQManager {
    /** Error code and message of every request. */
    public static final int CODE_UNAVAILABLE = -1;
    public static final String MESSAGE_UNAVAILABLE = "chat service not available";

    private static MQManager instance;

    private String clientId;

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    public void refreshEnterpriseConfig(SimpleCallback callback) {
        callback.onFailure(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
    }

    /** Sets the current client; the callback, when given, hears that the service is unavailable. */
    public void setCurrentClient(String clientId, SimpleCallback callback) {
        this.clientId = clientId;
        if (callback != null) {
            callback.onFailure(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
        }
    }

    public void setCurrentClientOnline(OnClientOnlineCallback callback) {
        callback.onFailure(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
    }
}
