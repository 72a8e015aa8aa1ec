// Stand-in for Fresco's ImageRequest: a source URI and optional decode size.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

/**
 * Carries only a URI and a resize size; Fresco's request has many more options.
 */
public class ImageRequest {
    private final Uri sourceUri;
    private final ResizeOptions resizeOptions;

    public ImageRequest(Uri sourceUri, ResizeOptions resizeOptions) {
        this.sourceUri = sourceUri;
        this.resizeOptions = resizeOptions;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public ResizeOptions getResizeOptions() {
        return resizeOptions;
    }
}
