// Stand-in for Fresco's PipelineDraweeController.
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.b.g;
import com.facebook.imagepipeline.g.f;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeController extends b_2 {
    PipelineDraweeController(String id, ImageRequest request, boolean autoPlayAnimations, g<? super f> listener) {
        super(id, request, autoPlayAnimations, listener);
    }
}
