/*
 * Forwards only page-selected events from the main pager to MainActivity.onPageChanged with the
 * new index; scroll progress and scroll-state events are ignored.
 */
package com.briredor.qjt.activities;

import com.briredor.qjt.views.PageChangeListener;

class MainPageChangeListener implements PageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.onPageChanged(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
