package com.briredor.qjt.views.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text rows of a WheelView. Subclasses give the count and the text; configureItemView styles a
 * row, and is also called for the empty rows above the first and below the last item.
 */
public abstract class WheelAdapter {

    /**
     * Row text size in sp.
     */
    private static final int TEXT_SIZE = 16;

    protected Context context;

    protected WheelAdapter(Context context) {
        this.context = context;
    }

    public int getTextSize() {
        return TEXT_SIZE;
    }

    public abstract int getItemCount();

    protected abstract CharSequence getItemText(int index);

    protected void configureItemView(TextView view, int index) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        // Row height is the text size plus 15 sp, the same as DayWheelAdapter sets.
        view.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE + 15,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * An index outside 0..count-1 gives an empty row of the same height.
     */
    final TextView createItemView(int index) {
        TextView view = new TextView(context);
        if (index >= 0 && index < getItemCount()) {
            view.setText(getItemText(index));
        }
        configureItemView(view, index);
        return view;
    }
}
