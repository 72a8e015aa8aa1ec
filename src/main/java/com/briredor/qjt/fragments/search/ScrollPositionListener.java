/*
 * Copies the scroll view's current offset into the fragment's startScrollY on every touch event,
 * and returns true so the event counts as consumed.
 */
package com.briredor.qjt.fragments.search;

import android.view.MotionEvent;
import android.view.View;

class ScrollPositionListener implements View.OnTouchListener {
    final ProductDetailFragment fragment;

    ScrollPositionListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.startScrollY = fragment.mainViews.scrollView.getScrollY();
        return true;
    }
}
