// Stand-in for Fresco's PipelineDraweeController under its obfuscated name (com.facebook.drawee.backends.pipeline.b).
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.b.g;
import com.facebook.imagepipeline.g.f;
import com.facebook.imagepipeline.request.ImageRequest;

public class b_2 extends com.facebook.drawee.b.a_2 {
    protected b_2(String id, ImageRequest request, boolean autoPlayAnimations, g<? super f> listener) {
        super(id, request, autoPlayAnimations, listener);
    }
}
