// Stand-in for Fresco's ScalingUtils.ScaleType (obfuscated com.facebook.drawee.c.t).
package com.facebook.drawee.c;

import android.widget.ImageView;

public final class t {
    /** FIT_CENTER */
    public static final t c = new t(ImageView.ScaleType.FIT_CENTER);

    public final ImageView.ScaleType scaleType;

    private t(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
