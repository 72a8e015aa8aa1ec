package com.briredor.qjt.views.wheel;

import android.content.Context;

/**
 * Wheel rows over an array; each row shows the item's text (toString).
 */
public class ArrayWheelAdapter<T> extends WheelAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        T item = items[index];
        if (item instanceof CharSequence) {
            return (CharSequence) item;
        }
        return item.toString();
    }
}
