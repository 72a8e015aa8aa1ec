/*
 * Fresco listener for the refresh header's image. When the final image arrives animated, it starts
 * the animation and hides arrowIcon 500 ms later through HideIconTask; a still image starts
 * nothing.
 */
package com.briredor.qjt.views;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class ImageLoadListener extends BaseControllerListener<ImageInfo> {
    final QjtPtrFrameLayout frameLayout;

    ImageLoadListener(QjtPtrFrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        if (anim != null) {
            anim.start();
            frameLayout.arrowIcon.postDelayed(new HideIconTask(this), 500);
        }
    }
}
