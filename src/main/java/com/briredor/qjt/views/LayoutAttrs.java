/*
 * Single-attribute arrays for obtainStyledAttributes, so index 0 reads that attribute.
 */
package com.briredor.qjt.views;

public final class LayoutAttrs {
    public static final int[] gravityAttrs = new int[]{android.R.attr.gravity};

    public static final int[] layoutGravityAttrs = new int[]{android.R.attr.layout_gravity};
}
