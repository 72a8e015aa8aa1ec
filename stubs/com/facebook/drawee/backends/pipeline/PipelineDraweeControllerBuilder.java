// Stand-in for Fresco's PipelineDraweeControllerBuilder.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class PipelineDraweeControllerBuilder {
    private AbstractDraweeController oldController;
    private ImageRequest imageRequest;
    private boolean autoPlayAnimations;
    private BaseControllerListener<? super ImageInfo> controllerListener;

    PipelineDraweeControllerBuilder() {
    }

    /** The new controller keeps the old one's id. */
    public PipelineDraweeControllerBuilder setOldController(AbstractDraweeController oldController) {
        this.oldController = oldController;
        return this;
    }

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        imageRequest = uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).build();
        return this;
    }

    /** Null or empty loads nothing. */
    public PipelineDraweeControllerBuilder setUri(String uri) {
        return setUri(TextUtils.isEmpty(uri) ? null : Uri.parse(uri));
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlayAnimations) {
        this.autoPlayAnimations = autoPlayAnimations;
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(BaseControllerListener<? super ImageInfo> controllerListener) {
        this.controllerListener = controllerListener;
        return this;
    }

    public AbstractDraweeController build() {
        // Always makes a new controller that carries the old id, whereas Fresco reinitializes and
        // returns a compatible old controller itself.
        return new PipelineDraweeController(oldController == null ? null : oldController.id,
                imageRequest, autoPlayAnimations, controllerListener);
    }
}
