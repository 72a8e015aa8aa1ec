// Stand-in for Fresco's AbstractDraweeController: what a drawee view loads and whom it tells.
package com.facebook.drawee.controller;

import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Only holds the request and its settings; unlike Fresco's controller, it fetches and decodes
 * nothing, and SimpleDraweeView does the loading.
 */
public abstract class AbstractDraweeController {
    private static int nextId;

    public final String id;
    public final ImageRequest request;
    public final boolean autoPlayAnimations;
    public final BaseControllerListener<? super ImageInfo> listener;

    protected AbstractDraweeController(String id, ImageRequest request, boolean autoPlayAnimations, BaseControllerListener<? super ImageInfo> listener) {
        this.id = id != null ? id : String.valueOf(nextId++);
        this.request = request;
        this.autoPlayAnimations = autoPlayAnimations;
        this.listener = listener;
    }
}
