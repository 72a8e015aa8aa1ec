/*
 * Callbacks for page scroll offsets, the selected page and changes in scroll state.
 */
package com.briredor.qjt.views;

public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
