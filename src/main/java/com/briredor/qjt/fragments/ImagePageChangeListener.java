/*
 * Forwards each page selection of the image pager to the preview fragment, so its indicator
 * follows the shown page; scrolling and scroll-state changes are ignored.
 */
package com.briredor.qjt.fragments;

import android.support.v4.view.ViewPager;

/**
 * Keeps the "n/N" indicator of the preview on the page shown.
 */
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePreviewFragment fragment;

    ImagePageChangeListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
