/*
 * A horizontal paging ViewGroup that lays out each adapter position at position times the view
 * width and lets the scroll offset choose the page on screen. populate keeps a small window of
 * live pages around curItem, creating and destroying them through the PagerAdapter between
 * startUpdate and finishUpdate. setCurrentItem, touch handling, size changes and restored state
 * all work by moving curItem and scrolling to it. dataSetChanged reconciles the live pages after
 * an adapter change, and listeners hear scroll offsets, scroll-state changes and page selections.
 */
package com.briredor.qjt.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The app's pager: the pages of a PagerAdapter side by side, one screen wide each, with the
 * current page and its neighbours kept alive. A horizontal drag or fling turns the page.
 */
public class BaseViewPager extends ViewGroup {
    /**
     * These are the values listeners receive in onPageScrollStateChanged; setScrollState reports
     * only real transitions.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    /** Pages alive now, ordered by position; selected marks the current one. */
    private final ArrayList<SortableItem> items = new ArrayList<>();
    private final ItemOrderComparator comparator = new ItemOrderComparator();
    private final ArrayList<PageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    /**
     * Created for the first non-null adapter and reused, registered with every later adapter.
     */
    private AdapterDataObserver observer;
    /**
     * Index of the page on screen; setCurrentItem and dataSetChanged keep it within 0..count-1,
     * and setAdapter resets it to 0.
     */
    private int curItem;
    /** Page restored from a saved state before the adapter was set; -1 when none. */
    private int restoredCurItem = -1;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    /**
     * Fling threshold in pixels per second, matching computeCurrentVelocity(1000) in onTouchEvent.
     */
    private int minFlingVelocity;
    /**
     * downX and downY hold where the gesture began, for the slop test; lastX is the previous x of
     * a drag, for incremental scrolling.
     */
    private float downX;
    private float downY;
    private float lastX;
    /**
     * True while a horizontal drag owns the gesture; onInterceptTouchEvent returns it to take
     * touches from the pages.
     */
    private boolean dragging;
    private int scrollState = SCROLL_STATE_IDLE;

    public BaseViewPager(Context context) {
        super(context);
        init(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new EaseOutCubicInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        // The old adapter's pages are destroyed in one update batch and the scroll reset before
        // the new adapter takes over.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            adapter.startUpdate(this);
            for (SortableItem item : items) {
                adapter.destroyItem(this, item.order, item.payload);
            }
            adapter.finishUpdate(this);
            items.clear();
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        curItem = 0;
        if (adapter != null) {
            if (observer == null) {
                observer = new AdapterDataObserver(this);
            }
            adapter.registerDataSetObserver(observer);
            if (restoredCurItem >= 0) {
                // A restored page past the new adapter's end is clamped: saved 5 with 3 pages
                // gives 2, and with 0 pages gives 0.
                curItem = Math.min(restoredCurItem, Math.max(adapter.getCount() - 1, 0));
                restoredCurItem = -1;
            }
            populate();
            requestLayout();
        }
    }

    public void addOnPageChangeListener(PageChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * Listeners hear onPageSelected only when the page changes; the pager always settles on it.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        // Clamping: 7 with 5 pages becomes 4, and -1 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != curItem;
        curItem = item;
        // populate runs before scrolling so the target page and its neighbours exist when they
        // come into view.
        populate();
        int destX = getWidth() * item;
        // With no width yet the pager jumps instead; onSizeChanged later scrolls to width times
        // curItem.
        if (smoothScroll && getWidth() > 0) {
            // A 300 ms animation from the current offset; computeScroll advances it and reports
            // IDLE once it ends.
            scroller.startScroll(getScrollX(), 0, destX - getScrollX(), 0, 300);
            setScrollState(SCROLL_STATE_SETTLING);
            postInvalidateOnAnimation();
        } else {
            scroller.abortAnimation();
            scrollTo(destX, 0);
        }
        if (changed) {
            // Loops over a copy so a listener added during a callback does not disturb the
            // iteration.
            for (PageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    /**
     * Asks the adapter where each live page went: POSITION_NONE pages are destroyed and built
     * again, moved ones take their new position.
     */
    void dataSetChanged() {
        int count = adapter.getCount();
        int oldCurItem = curItem;
        boolean changed = false;
        adapter.startUpdate(this);
        // Walks backwards so removing an item does not shift the items still to visit.
        for (int i = items.size() - 1; i >= 0; i--) {
            SortableItem item = items.get(i);
            int position = adapter.getItemPosition(item.payload);
            if (position == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (position == PagerAdapter.POSITION_NONE) {
                items.remove(i);
                adapter.destroyItem(this, item.order, item.payload);
            } else {
                // If the current page moved, curItem follows it: a current page 2 reported at
                // position 0 makes curItem 0.
                if (item.order == oldCurItem) {
                    curItem = position;
                }
                item.order = position;
            }
            changed = true;
        }
        adapter.finishUpdate(this);
        // Clamps after removals; with count 0 this gives max(0, -1) = 0.
        curItem = Math.max(0, Math.min(curItem, count - 1));
        // Scrolls only when a page changed, none are live or the current index moved, so an
        // unaffected pager keeps its offset.
        if (changed || items.isEmpty() || curItem != oldCurItem) {
            scrollTo(getWidth() * curItem, 0);
        }
        populate();
        requestLayout();
    }

    /**
     * Keeps the current page and one page on each side alive and tells the adapter which page
     * is on screen.
     */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // A window of at most three positions: curItem 0 of 5 keeps 0..1, curItem 2 keeps 1..3,
        // and with count 0 end is -1 so nothing is created.
        int start = Math.max(0, curItem - 1);
        int end = Math.min(count - 1, curItem + 1);
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            SortableItem item = items.get(i);
            // Pages outside the window are destroyed before missing ones are instantiated.
            if (item.order < start || item.order > end) {
                items.remove(i);
                adapter.destroyItem(this, item.order, item.payload);
            }
        }
        for (int position = start; position <= end; position++) {
            if (infoForPosition(position) == null) {
                SortableItem item = new SortableItem();
                item.order = position;
                item.payload = adapter.instantiateItem(this, position);
                items.add(item);
            }
        }
        // Sorting restores position order after appends; the selected flag then marks only the
        // page at curItem.
        Collections.sort(items, comparator);
        SortableItem current = infoForPosition(curItem);
        for (SortableItem item : items) {
            item.selected = item == current;
        }
        if (current != null) {
            // Skipped when no page exists at curItem, as with an empty adapter.
            adapter.setPrimaryItem(this, curItem, current.payload);
        }
        adapter.finishUpdate(this);
    }

    private SortableItem infoForPosition(int position) {
        for (SortableItem item : items) {
            if (item.order == position) {
                return item;
            }
        }
        return null;
    }

    private SortableItem infoForChild(View child) {
        for (SortableItem item : items) {
            // Children that match no live page get no layout in onLayout.
            if (adapter.isViewFromObject(child, item.payload)) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent allows and measures every child at exactly that size
        // minus padding, so each page fills one screen.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(childWidth, 0), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            SortableItem item = adapter == null ? null : infoForChild(child);
            if (item != null) {
                // Page 3 in a 400 px wide pager sits at left 1200 plus padding, so scrollX 1200
                // shows it.
                int left = item.order * width + getPaddingLeft();
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After a resize the animation is dropped and the offset recomputed for the new width,
        // keeping the same page on screen.
        scroller.abortAnimation();
        scrollTo(w * curItem, 0);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has ended; only then does a settle
        // report IDLE.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (width > 0) {
            // Splits the offset into page and fraction: scrollX 600 at width 400 reports page 1,
            // 0.5 and 200 px.
            int position = l / width;
            int offsetPixels = l - position * width;
            for (PageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageScrolled(position, offsetPixels / (float) width, offsetPixels);
            }
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            for (PageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // A touch during settling catches the page where it is.
                dragging = !scroller.isFinished();
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With nothing to page, touches are declined so they pass on.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                if (dragging) {
                    int maxX = (adapter.getCount() - 1) * getWidth();
                    // Moving the finger left raises scrollX; the result is clamped between the
                    // first and last page.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    lastX = ev.getX();
                    scrollTo(Math.max(0, Math.min(x, maxX)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && getWidth() > 0) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    // A fling left (negative velocity) goes to the next page and a fling right
                    // stays on the page whose left edge shows; otherwise rounding picks the nearer
                    // page, so scrollX 1000 at width 400 is 2.5 and rounds to 3.
                    int page = getScrollX() / getWidth();
                    float offset = (getScrollX() - page * getWidth()) / (float) getWidth();
                    int target = Math.abs(velocity) > minFlingVelocity
                            ? (velocity > 0 ? page : page + 1) : Math.round(page + offset);
                    // setCurrentItem clamps the target, so a fling past the last page settles on
                    // the last page.
                    setCurrentItem(target, true);
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag settles back on the current page.
                    setCurrentItem(curItem, true);
                }
                endDrag();
                break;
            default:
                break;
        }
        return true;
    }

    /** A horizontal move past the touch slop starts a drag. */
    private void startDragIfMoved(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // The move must be more horizontal than vertical, leaving vertical gestures to others.
        if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            lastX = ev.getX();
            if (getParent() != null) {
                // Once a drag starts, ancestors may no longer intercept the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        // If a settle is running after the finger lifts, computeScroll reports IDLE when it ends.
        if (scroller.isFinished()) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only curItem is saved; the adapter rebuilds the pages themselves.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.position = curItem;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Without an adapter the position waits in restoredCurItem until setAdapter applies it.
        if (adapter != null) {
            setCurrentItem(savedState.position, false);
        } else {
            restoredCurItem = savedState.position;
        }
    }

    /**
     * The pager's instance state: the current page.
     */
    public static class SavedState extends View.BaseSavedState {
        /**
         * The creator passes on the class loader when one is given, and null when createFromParcel
         * is called without one.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateClassLoaderCreator();

        int position;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // The read order must match writeToParcel: superclass state first, then position.
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }
    }

    /**
     * Hands the parcel and its class loader to SavedStateCreator.
     */
    static final class SavedStateClassLoaderCreator implements Parcelable.ClassLoaderCreator<SavedState> {
        private final SavedStateCreator callbacks = new SavedStateCreator();

        @Override
        public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return callbacks.createState(in, loader);
        }

        @Override
        public SavedState createFromParcel(Parcel in) {
            return callbacks.createState(in, null);
        }

        @Override
        public SavedState[] newArray(int size) {
            return callbacks.newStateArray(size);
        }
    }
}
