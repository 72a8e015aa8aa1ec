/*
 * Ties the header's scroll progress to the navigation bar. The overlay's alpha follows the
 * progress up to 0.8, and the bar switches to dark icons once progress passes 0.3.
 */
package com.briredor.qjt.fragments.dock;

import com.briredor.qjt.views.ScrollChangeListener;

class DockScrollListener implements ScrollChangeListener {
    final DockFragment fragment;

    DockScrollListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        float positionPercent = fragment.header.getScrollPercent();
        // 导航遮罩层
        if (fragment.overlayView != null && positionPercent > 0 && positionPercent < 0.8f) {
            fragment.overlayView.setAlpha(positionPercent); //添加自定义view指定位置滑动变色动画
            if (positionPercent > 0.3) {
                fragment.setHighlighted(true);
            } else {
                fragment.setHighlighted(false);
            }
        } else if (positionPercent > 0.8f) {
            if (fragment.overlayView != null) {
                fragment.overlayView.setAlpha(0.8f);
                fragment.setHighlighted(true);
            }
        } else if (fragment.header.isAtTop()) {
            fragment.overlayView.setAlpha(0f);
            fragment.setHighlighted(false);
        }
    }
}
