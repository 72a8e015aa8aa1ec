// Stand-in for support-v4 ViewPager: a FrameLayout that shows the adapter's current page and swipes between pages.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private int currentItem;
    /** Key object of the page on screen, as returned by instantiateItem; null when none. */
    private Object currentPage;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    };

    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            removePage();
        }
        adapter = newAdapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            showPage();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Switches at once; smoothScroll is accepted for the real signature. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem && currentPage != null) {
            return;
        }
        removePage();
        currentItem = item;
        showPage();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void showPage() {
        if (adapter.getCount() <= 0) {
            return;
        }
        adapter.startUpdate(this);
        // Only the current page is ever instantiated here; the support ViewPager also keeps the
        // neighbouring pages alive, within its offscreen limit of one page on each side by
        // default.
        currentPage = adapter.instantiateItem(this, currentItem);
        adapter.setPrimaryItem(this, currentItem, currentPage);
        adapter.finishUpdate(this);
    }

    private void removePage() {
        if (currentPage != null) {
            adapter.startUpdate(this);
            adapter.destroyItem(this, currentItem, currentPage);
            adapter.finishUpdate(this);
            currentPage = null;
        }
    }

    /** A page whose getItemPosition is POSITION_NONE is rebuilt; the position is kept in range. */
    void dataSetChanged() {
        int count = adapter.getCount();
        if (currentPage != null) {
            int position = adapter.getItemPosition(currentPage);
            if (position == PagerAdapter.POSITION_UNCHANGED && currentItem < count) {
                return;
            }
            if (position >= 0 && position < count) {
                currentItem = position;
                return;
            }
            removePage();
        }
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        showPage();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackTouch(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackTouch(ev);
        return adapter != null && adapter.getCount() > 0;
    }

    /** A horizontal drag past the touch slop becomes a swipe; a fling or a third of the width turns the page. */
    private void trackTouch(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    dispatchScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    float distance = ev.getX() - downX;
                    boolean turn = Math.abs(distance) > getWidth() / 3f
                            || (Math.abs(velocity) > minFlingVelocity && velocity * distance > 0);
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && turn) {
                        // The page switches at once on release and never follows the finger during
                        // the drag; the support ViewPager scrolls with the finger and reports
                        // SCROLL_STATE_SETTLING while it settles, a state this stub never reports.
                        setCurrentItem(currentItem + (distance < 0 ? 1 : -1));
                    }
                    dispatchScrollState(SCROLL_STATE_IDLE);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
    }

    private void dispatchScrollState(int state) {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
