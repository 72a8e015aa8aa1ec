/*
 * Margin layout params with an extra gravity value read from layout_gravity in XML. A gravity of
 * -1 means none was given, and the other two constructors leave it at -1.
 */
package com.briredor.qjt.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class GravityLayoutParams extends ViewGroup.MarginLayoutParams{
    public int gravity = -1;

    public GravityLayoutParams(int width, int height) {
        super(width, height);
    }

    public GravityLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = context.obtainStyledAttributes(attrs, LayoutAttrs.layoutGravityAttrs);
        try{
            gravity = array.getInt(0, -1);
        }finally {
            // Recycling in finally returns the array even if the read throws.
            array.recycle();
        }
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
