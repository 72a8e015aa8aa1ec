/*
 * Posted when a drag returns above the footer; it smooth-scrolls so the footer's bottom edge lines
 * up with the viewport's bottom, and hides the scroll shadow.
 */
package com.briredor.qjt.fragments.search;

import android.view.View;

class ScrollUpRunnable implements Runnable {
    final ScrollTouchListener touchListener;
    final int bottom;

    ScrollUpRunnable(ScrollTouchListener touchListener, int bottom) {
        this.touchListener = touchListener;
        this.bottom = bottom;
    }

    @Override
    public void run() {
        // Example: bottom 1200 and height 800 scroll to 400.
        touchListener.fragment.mainViews.scrollView.smoothScrollTo(0, bottom - touchListener.fragment.mainViews.scrollView.getHeight());
        touchListener.fragment.mainViews.scrollShadow.setVisibility(View.GONE);
    }
}
