/*
 * Turns a drag in the fragment's scroll view into a flip between two pages split at the footer
 * text: crossing its bottom edge downward loads the description HTML and snaps below the edge, and
 * going back up snaps above it.
 */
package com.briredor.qjt.fragments.search;

import android.view.MotionEvent;
import android.view.View;

import com.briredor.qjt.utils.LogUtils;

class ScrollTouchListener implements View.OnTouchListener {
    final ProductDetailFragment fragment;

    ScrollTouchListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On finger down, startScrollY records the scroll offset; on finger up, the code checks
     * whether the gesture crossed footerText's bottom edge.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int controlHeight = fragment.mainViews.scrollView.getHeight();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.startScrollY = fragment.mainViews.scrollView.getScrollY();
            LogUtils.logDebug("startScrollY: %s", fragment.startScrollY);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final int bottom = fragment.mainViews.footerText.getBottom();
            // Example: footer bottom 1200 and viewport 800; a drag from scrollY 300 ending at 500
            // gives 800 + 500 = 1300 > 1200 with 300 < 1200, so the view snaps down to 1200.
            if (fragment.startScrollY < bottom && controlHeight + fragment.mainViews.scrollView.getScrollY() > bottom) {
                // Makes the content at least one viewport tall, so the scroll can reach the edge
                // and fill the screen below the footer.
                fragment.mainViews.contentLayout.setMinimumHeight(fragment.mainViews.scrollView.getHeight());
                fragment.loadDescriptionHtml();
                fragment.mainViews.scrollView.post(new ScrollDownRunnable(this, bottom));
            } else if (fragment.startScrollY >= bottom && fragment.mainViews.scrollView.getScrollY() < fragment.mainViews.footerText.getTop()) {
                fragment.mainViews.scrollView.post(new ScrollUpRunnable(this, bottom));
            }
        }
        // Returning false lets the scroll view handle the gesture itself as well.
        return false;
    }
}
