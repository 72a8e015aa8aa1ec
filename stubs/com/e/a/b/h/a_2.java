// Stand-in for the WeChat OpenSDK's API handle (obfuscated name com.e.a.b.h.a_2): WeChat is not installed here.
package com.e.a.b.h;

public class a_2 {
    a_2() {
    }

    /** Whether the WeChat app is installed: never here. */
    public boolean a() {
        return false;
    }

    /** Sends a request to WeChat: nothing is sent, nothing is paid. */
    public boolean a(com.e.a.b.g.a_2 request) {
        return false;
    }
}
