// Stand-in for Fresco's GenericDraweeHierarchyBuilder (obfuscated com.facebook.drawee.d.b).
package com.facebook.drawee.d;

import android.content.res.Resources;
import android.widget.ImageView;

public class b_2 {
    private final Resources resources;
    private ImageView.ScaleType actualImageScaleType;

    public b_2(Resources resources) {
        this.resources = resources;
    }

    /** setActualImageScaleType */
    public b_2 e(com.facebook.drawee.c.t scaleType) {
        actualImageScaleType = scaleType == null ? null : scaleType.scaleType;
        return this;
    }

    /** build */
    public a_2 t() {
        return new a_2(resources, actualImageScaleType);
    }
}
