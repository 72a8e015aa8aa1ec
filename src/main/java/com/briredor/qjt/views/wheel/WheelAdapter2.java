/*
 * Array-backed wheel rows with a settable horizontal alignment; the field is read each time a row
 * is built.
 */
package com.briredor.qjt.views.wheel;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Array rows whose text is aligned by setGravity (centred by default).
 */
public class WheelAdapter2<T> extends ArrayWheelAdapter<T> {

    private int gravity = Gravity.CENTER;

    public WheelAdapter2(Context context, T[] items) {
        super(context, items);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    protected void configureItemView(TextView view, int index) {
        super.configureItemView(view, index);
        // OR-ing CENTER_VERTICAL keeps the text vertically centred whatever horizontal gravity is
        // given, e.g. LEFT becomes LEFT | CENTER_VERTICAL.
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }
}
