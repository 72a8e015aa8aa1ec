// Stand-in for Fresco's Fresco entry point.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static ImagePipelineConfig config;

    /** Keeps the pipeline config. */
    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
        // Only stored; no pipeline or drawee setup happens.
        config = imagePipelineConfig;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
