// Stand-in for Fresco's ImageRequest under its obfuscated name (com.facebook.imagepipeline.k.a).
package com.facebook.imagepipeline.k;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;

public class a_2 extends ImageRequest {
    public a_2(Uri sourceUri, ResizeOptions resizeOptions) {
        super(sourceUri, resizeOptions);
    }
}
