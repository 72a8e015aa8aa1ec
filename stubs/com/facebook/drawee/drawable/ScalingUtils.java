// Stand-in for Fresco's ScalingUtils, for its nested ScaleType.
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {
    /**
     * Only FIT_CENTER exists here, mapped onto ImageView's scale type, whereas Fresco's ScaleType
     * is an interface with many types.
     */
    public static final class ScaleType {
        public static final ScaleType FIT_CENTER = new ScaleType(ImageView.ScaleType.FIT_CENTER);

        public final ImageView.ScaleType scaleType;

        private ScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
        }
    }
}
