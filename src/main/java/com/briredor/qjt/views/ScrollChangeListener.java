/*
 * Receives the new and old horizontal and vertical scroll positions.
 */
package com.briredor.qjt.views;

public interface ScrollChangeListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
