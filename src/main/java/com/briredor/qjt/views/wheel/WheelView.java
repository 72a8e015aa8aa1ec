/*
 * A vertical LinearLayout that rebuilds all its rows from the adapter whenever the adapter, the
 * visible count or the current item changes, with the current index in the middle row and its
 * neighbours above and below. Touch input is turned into setCurrentItem calls, which clamp the
 * index, rebuild the rows and notify the changing listeners. Rows above the first item or below
 * the last come out empty but keep the row height.
 */
package com.briredor.qjt.views.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems rows of its adapter with the current item in the
 * middle. Dragging moves the current item one row per row height; tapping a row selects it.
 */
public class WheelView extends LinearLayout {

    private WheelAdapter adapter;
    private int currentItem;
    /**
     * buildRows spans -count/2..count/2, so an even count such as 4 still builds five rows.
     */
    private int visibleItems = 5;
    private final List<WheelChangingListener> changingListeners = new ArrayList<>();
    private float lastY;
    private float dragged;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Only an out-of-range index is reset, and listeners are not told of it; an empty adapter
        // leaves it at 0.
        if (currentItem >= adapter.getItemCount()) {
            currentItem = Math.max(adapter.getItemCount() - 1, 0);
        }
        buildRows();
    }

    public WheelAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        buildRows();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * The index is clamped to the adapter's items; the listeners hear only a real change.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, adapter.getItemCount() - 1));
        int old = currentItem;
        currentItem = index;
        buildRows();
        if (old != index) {
            for (WheelChangingListener listener : changingListeners) {
                listener.onWheelScrolled(this, old, index);
            }
        }
    }

    public void addChangingListener(WheelChangingListener listener) {
        changingListeners.add(listener);
    }

    private void buildRows() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int half = visibleItems / 2;
        for (int i = -half; i <= half; i++) {
            View row = adapter.createItemView(currentItem + i);
            // The middle row is the selection; the others fade with their distance.
            row.setAlpha(i == 0 ? 1f : 1f - 0.3f * Math.abs(i));
            addView(row);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Rows are taken to share the height evenly: 250 px over five rows gives 50 px each.
        float rowHeight = (float) getHeight() / getChildCount();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture, so vertical drags reach the
                // wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                dragged = 0;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastY - event.getY();
                lastY = event.getY();
                // Dragging up by one row height shows the next item.
                while (rowHeight > 0 && Math.abs(dragged) >= rowHeight) {
                    // A 120 px upward drag with 50 px rows steps twice and keeps 20 px for the
                    // next move; each step goes through setCurrentItem, so the selection stops at
                    // the ends.
                    int step = dragged > 0 ? 1 : -1;
                    dragged -= step * rowHeight;
                    moved = true;
                    setCurrentItem(currentItem + step);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && rowHeight > 0) {
                    // A tap in the top row of five moves the selection up two items (0 - 5/2 =
                    // -2); a tap in the middle row keeps it.
                    int row = (int) (event.getY() / rowHeight);
                    setCurrentItem(currentItem + row - visibleItems / 2);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
