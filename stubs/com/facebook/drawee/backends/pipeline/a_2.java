// Stand-in for Fresco's Fresco entry point (obfuscated com.facebook.drawee.backends.pipeline.a).
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.d.h;

public class a_2 {
    private static h config;

    /** initialize: keeps the pipeline config. */
    public static void a(Context context, h imagePipelineConfig) {
        config = imagePipelineConfig;
    }

    /** newDraweeControllerBuilder */
    public static d_2 a() {
        return new d_2();
    }
}
