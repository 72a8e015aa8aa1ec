/*
 * Sizes the header carousel once it has a width, setting its height to 56 percent of that width.
 */
package com.briredor.qjt.fragments.dock;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.briredor.qjt.R;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DockFragment fragment;

    HeaderLayoutListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        View cycleViewPager = fragment.headerLayout.findViewById(R.id.cycleViewPager);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cycleViewPager.getLayoutParams();
        // A width of 1080 pixels gives 604, since the int cast truncates 604.8. The params cast
        // expects a RelativeLayout parent.
        params.height = (int) (cycleViewPager.getWidth() * 0.56f);
        cycleViewPager.setLayoutParams(params);
        // Removing itself makes this run once per onResume registration, so the resize does not
        // trigger it again.
        cycleViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
