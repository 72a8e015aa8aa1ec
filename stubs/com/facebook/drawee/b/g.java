// Stand-in for Fresco's BaseControllerListener (obfuscated com.facebook.drawee.b.g): told when the final image is shown.
package com.facebook.drawee.b;

import android.graphics.drawable.Animatable;

public class g<INFO> {
    /** onFinalImageSet; animatable is non-null for an animated image. */
    public void a(String id, INFO imageInfo, Animatable animatable) {
    }
}
