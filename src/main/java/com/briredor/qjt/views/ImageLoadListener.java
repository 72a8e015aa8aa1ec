package com.briredor.qjt.views;

import android.graphics.drawable.Animatable;

/**
 * Only an animated image is started; a still image leaves the arrow visible.
 */
class ImageLoadListener extends com.facebook.drawee.b.g<com.facebook.imagepipeline.g.f> {
    final QjtPtrFrameLayout frameLayout;

    ImageLoadListener(QjtPtrFrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public void a(String id, com.facebook.imagepipeline.g.f imageInfo, Animatable anim) {
        if (anim != null) {
            anim.start();
            // The arrow is hidden half a second after the animation starts.
            frameLayout.arrowIcon.postDelayed(new HideIconTask(this), 500);
        }
    }
}
