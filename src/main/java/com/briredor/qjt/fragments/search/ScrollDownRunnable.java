/*
 * Posted after a drag crosses the footer's bottom edge going down; it smooth-scrolls so that edge
 * sits at the top of the viewport and shows the scroll shadow.
 */
package com.briredor.qjt.fragments.search;

import android.view.View;

class ScrollDownRunnable implements Runnable {
    final ScrollTouchListener touchListener;
    final int bottom;

    ScrollDownRunnable(ScrollTouchListener touchListener, int bottom) {
        this.touchListener = touchListener;
        this.bottom = bottom;
    }

    @Override
    public void run() {
        touchListener.fragment.mainViews.scrollView.smoothScrollTo(0, bottom);
        touchListener.fragment.mainViews.scrollShadow.setVisibility(View.VISIBLE);
    }
}
