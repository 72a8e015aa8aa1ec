// Stand-in for the MeiQia SDK's config/init entry, MQConfig.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {
    /** There is no chat service to reach here, so init fails plainly. */
    public static void init(Context context, String appKey, OnInitCallback callback) {
        callback.onFailure(com.meiqia.core.MQManager.CODE_UNAVAILABLE, com.meiqia.core.MQManager.MESSAGE_UNAVAILABLE);
    }
}
