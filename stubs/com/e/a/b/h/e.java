// Stand-in for the WeChat OpenSDK's API factory (obfuscated name com.e.a.b.h.e).
package com.e.a.b.h;

import android.content.Context;

public class e {
    public static a_2 a(Context context, String appId) {
        return new a_2();
    }
}
