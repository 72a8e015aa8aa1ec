// Stand-in for Fresco's GenericDraweeHierarchyBuilder.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchyBuilder {
    private final Resources resources;
    /**
     * Stays null unless it is set, so the ImageView keeps its own scale type; Fresco's builder
     * defaults to CENTER_CROP.
     */
    private ImageView.ScaleType actualImageScaleType;

    public GenericDraweeHierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public GenericDraweeHierarchyBuilder setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        actualImageScaleType = scaleType == null ? null : scaleType.scaleType;
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(resources, actualImageScaleType);
    }
}
