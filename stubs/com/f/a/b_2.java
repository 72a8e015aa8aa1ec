// Stand-in for the UMeng analytics agent (obfuscated name com.f.a.b_2): page tracking is a no-op here.
package com.f.a;

public class b_2 {
    /** Page start. */
    public static void a(String pageName) {
    }

    /** Page end. */
    public static void b(String pageName) {
    }
}
