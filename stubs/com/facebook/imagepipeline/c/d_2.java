// Stand-in for Fresco's ResizeOptions under its obfuscated name (com.facebook.imagepipeline.c.d).
package com.facebook.imagepipeline.c;

import com.facebook.imagepipeline.common.ResizeOptions;

public class d_2 extends ResizeOptions {
    public d_2(int width, int height) {
        super(width, height);
    }
}
