/*
 * Task posted by ImageLoadListener that makes the frame layout's arrowIcon invisible once the
 * animation has begun.
 */
package com.briredor.qjt.views;

import android.view.View;

class HideIconTask implements Runnable {
    final ImageLoadListener loadListener;

    HideIconTask(ImageLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        loadListener.frameLayout.arrowIcon.setVisibility(View.INVISIBLE);
    }
}
