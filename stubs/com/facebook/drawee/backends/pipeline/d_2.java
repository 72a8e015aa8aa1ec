// Stand-in for Fresco's PipelineDraweeControllerBuilder (obfuscated com.facebook.drawee.backends.pipeline.d; real-named methods too).
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.b.g;
import com.facebook.imagepipeline.g.f;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class d_2 {
    private com.facebook.drawee.b.a_2 oldController;
    private ImageRequest imageRequest;
    private boolean autoPlayAnimations;
    private g<? super f> controllerListener;

    d_2() {
    }

    /** setOldController: the new controller keeps the old one's id. */
    public d_2 a(com.facebook.drawee.b.a_2 oldController) {
        this.oldController = oldController;
        return this;
    }

    public d_2 setOldController(com.facebook.drawee.b.a_2 oldController) {
        return a(oldController);
    }

    /** setImageRequest */
    public d_2 b(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    public d_2 setImageRequest(ImageRequest imageRequest) {
        return b(imageRequest);
    }

    /** setUri(Uri) */
    public d_2 a(Uri uri) {
        imageRequest = uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).build();
        return this;
    }

    /** setUri(String); null or empty loads nothing. */
    public d_2 a(String uri) {
        return a(TextUtils.isEmpty(uri) ? null : Uri.parse(uri));
    }

    /** setAutoPlayAnimations */
    public d_2 a(boolean autoPlayAnimations) {
        this.autoPlayAnimations = autoPlayAnimations;
        return this;
    }

    /** setControllerListener */
    public d_2 a(g<? super f> controllerListener) {
        this.controllerListener = controllerListener;
        return this;
    }

    /** build */
    public com.facebook.drawee.b.a_2 j() {
        return new PipelineDraweeController(oldController == null ? null : oldController.id,
                imageRequest, autoPlayAnimations, controllerListener);
    }

    public com.facebook.drawee.b.a_2 build() {
        return j();
    }
}
