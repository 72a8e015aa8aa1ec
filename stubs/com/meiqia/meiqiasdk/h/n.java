// Stand-in for the MeiQia SDK's config/init entry (obfuscated name com.meiqia.meiqiasdk.h.n).
package com.meiqia.meiqiasdk.h;

import android.content.Context;

import com.meiqia.core.d.i;

public class n {
    /** There is no chat service to reach here, so init fails plainly. */
    public static void a(Context context, String appKey, i callback) {
        callback.a(com.meiqia.core.a_2.CODE_UNAVAILABLE, com.meiqia.core.a_2.MESSAGE_UNAVAILABLE);
    }
}
