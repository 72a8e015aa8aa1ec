// Stand-in for Fresco's Fresco entry point (real name).
package com.facebook.drawee.backends.pipeline;

public class Fresco {
    public static d_2 newDraweeControllerBuilder() {
        return new d_2();
    }
}
