// Stand-in for Fresco's GenericDraweeHierarchy: placeholder and scale type of a drawee view.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class GenericDraweeHierarchy {
    private final Resources resources;
    private final ImageView.ScaleType actualImageScaleType;
    private Drawable placeholder;
    private ImageView view;
    private boolean hasImage;

    GenericDraweeHierarchy(Resources resources, ImageView.ScaleType actualImageScaleType) {
        this.resources = resources;
        this.actualImageScaleType = actualImageScaleType;
    }

    /** The placeholder is shown until an image is set. */
    public void setPlaceholderImage(int resourceId) {
        placeholder = resources.getDrawable(resourceId, null);
        if (view != null && !hasImage) {
            view.setImageDrawable(placeholder);
        }
    }

    // Stand-in plumbing for SimpleDraweeView (the real hierarchy is a drawable tree).

    public void attach(ImageView drawee) {
        view = drawee;
        if (actualImageScaleType != null) {
            drawee.setScaleType(actualImageScaleType);
        }
        if (placeholder != null && !hasImage) {
            drawee.setImageDrawable(placeholder);
        }
    }

    public void reset() {
        hasImage = false;
        if (view != null) {
            view.setImageDrawable(placeholder);
        }
    }

    public void setImage(Drawable image) {
        hasImage = true;
        if (view != null) {
            view.setImageDrawable(image);
        }
    }
}
