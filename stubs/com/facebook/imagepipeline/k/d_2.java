// Stand-in for Fresco's ImageRequestBuilder under its obfuscated name (com.facebook.imagepipeline.k.d).
package com.facebook.imagepipeline.k;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class d_2 extends ImageRequestBuilder {
    protected d_2(Uri sourceUri) {
        super(sourceUri);
    }

    /** newBuilderWithSource */
    public static d_2 a(Uri uri) {
        return new d_2(uri);
    }

    /** setResizeOptions */
    public d_2 a(com.facebook.imagepipeline.c.d_2 resizeOptions) {
        setResizeOptions(resizeOptions);
        return this;
    }

    /** build */
    public a_2 l() {
        return new a_2(sourceUri, resizeOptions);
    }
}
