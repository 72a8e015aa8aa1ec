// Stand-in for Fresco's AbstractDraweeController (obfuscated com.facebook.drawee.b.a): what a drawee view loads and whom it tells.
package com.facebook.drawee.b;

import com.facebook.imagepipeline.g.f;
import com.facebook.imagepipeline.request.ImageRequest;

public abstract class a_2 {
    private static int nextId;

    public final String id;
    public final ImageRequest request;
    public final boolean autoPlayAnimations;
    public final g<? super f> listener;

    protected a_2(String id, ImageRequest request, boolean autoPlayAnimations, g<? super f> listener) {
        this.id = id != null ? id : String.valueOf(nextId++);
        this.request = request;
        this.autoPlayAnimations = autoPlayAnimations;
        this.listener = listener;
    }
}
