// Stand-in for the MeiQia SDK's manager (obfuscated name com.meiqia.core.a_2): there is no chat service here,
// so every request is answered with a plain failure.
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.d.b_2;
import com.meiqia.core.d.d_2;

public class a_2 {
    /** Error code and message of every request. */
    public static final int CODE_UNAVAILABLE = -1;
    public static final String MESSAGE_UNAVAILABLE = "chat service not available";

    private static a_2 instance;

    private String clientId;

    private a_2() {
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void a(d_2 callback) {
        callback.a(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
    }

    /** Sets the current client; the callback, when given, hears that the service is unavailable. */
    public void a(d_2 callback, String clientId) {
        this.clientId = clientId;
        if (callback != null) {
            callback.a(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
        }
    }

    public void a(b_2 callback) {
        callback.a(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
    }
}
