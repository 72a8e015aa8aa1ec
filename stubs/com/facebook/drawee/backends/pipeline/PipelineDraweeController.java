// Stand-in for Fresco's PipelineDraweeController.
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeController extends AbstractDraweeController {
    /**
     * Fresco's constructor takes a data-source supplier, not this request.
     */
    PipelineDraweeController(String id, ImageRequest request, boolean autoPlayAnimations, BaseControllerListener<? super ImageInfo> listener) {
        super(id, request, autoPlayAnimations, listener);
    }
}
