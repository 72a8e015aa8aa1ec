/*
 * RecyclerView that scrolls only for touches below a fixed distance from its top, read as a
 * dimension resource. Each intercepted event sets scrollingEnabled from the event's y. When a move
 * crosses into the scrolling zone, a synthetic cancel and down restart the gesture at that point.
 * While scrolling is disabled, both touch handlers return false, and scroll changes are forwarded
 * to an optional ScrollChangeListener.
 */
package com.briredor.qjt.views;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class QjtRecyclerView extends RecyclerView {

    private boolean scrollingEnabled = true;
    private ScrollChangeListener scrollViewListener = null;
    /**
     * Pixel y below which touches may scroll; every constructor sets it.
     */
    private int dragStartThreshold;

    public QjtRecyclerView(Context context) {
        super(context);
        readDragThreshold(context);
    }

    public QjtRecyclerView(Context context, AttributeSet soughtAttributeSet) {
        super(context, soughtAttributeSet);
        readDragThreshold(context);
    }

    public QjtRecyclerView(Context context, AttributeSet soughtAttributeSet, int soughtDefaultStyle) {
        super(context, soughtAttributeSet, soughtDefaultStyle);
        readDragThreshold(context);
    }

    /**
     * Builds a bare event with no meta state, stamped with the current uptime; the caller must
     * recycle it.
     */
    private MotionEvent createTouchEvent(float x, float y, int action) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 100, action, x, y, 0);
    }

    private void readDragThreshold(Context context) {
        this.dragStartThreshold = context.getResources().getDimensionPixelSize(2131296406);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean possibleForScrolling = event.getY() > dragStartThreshold;
        // Only a change of zone flips the flag, so further events in the same zone leave it
        // unchanged.
        if (isScrollingEnabled() != possibleForScrolling) {
            setEnableScrolling(possibleForScrolling);
            if (possibleForScrolling && event.getAction() == MotionEvent.ACTION_MOVE) {
                // Restart the gesture so scrolling picks it up from here
                MotionEvent cancelEvent = createTouchEvent(event.getX(), event.getY(), MotionEvent.ACTION_CANCEL);
                dispatchTouchEvent(cancelEvent);
                cancelEvent.recycle();
                MotionEvent downEvent = createTouchEvent(event.getX(), event.getY(), MotionEvent.ACTION_DOWN);
                dispatchTouchEvent(downEvent);
                downEvent.recycle();
            }
        }
        // While disabled, nothing is intercepted, so the touch stays with the children.
        return isScrollingEnabled() && super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a threshold of 40, a touch at y 10 disables scrolling, so this returns false and
        // the list does not move.
        return isScrollingEnabled() && super.onTouchEvent(event);
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    public void setEnableScrolling(boolean enabled) {
        scrollingEnabled = enabled;
    }

    public void setScrollViewListener(ScrollChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
