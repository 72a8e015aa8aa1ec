// Stand-in for Ultra Pull To Refresh's PtrFrameLayout: child 0 is the header, child 1 the content; pulling the content down refreshes.
package in.srain.cube.views.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends ViewGroup {
    static final byte STATUS_INIT = 1;
    static final byte STATUS_PREPARE = 2;
    static final byte STATUS_LOADING = 3;
    static final byte STATUS_COMPLETE = 4;

    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    /**
     * Unlike the library's indicator, which tracks more values, such as the last position and the
     * header height, this one answers only the live position and the refresh offset read from this
     * layout.
     */
    private final in.srain.cube.views.ptr.indicator.PtrIndicator indicator = new in.srain.cube.views.ptr.indicator.PtrIndicator() {
        @Override
        public int getCurrentPosY() {
            return position;
        }

        @Override
        public int getOffsetToRefresh() {
            return offsetToRefresh();
        }
    };
    private PtrHandler ptrHandler;
    private View header;
    private View content;
    private float resistance = 1.7f;
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private int durationToClose = 200;
    private int durationToCloseHeader = 1000;
    private boolean pullToRefresh;
    private boolean keepHeaderWhenRefresh = true;
    private byte status = STATUS_INIT;
    private int headerHeight;
    private int position;
    private float exactPosition;
    private float lastY;
    private boolean underTouch;
    private boolean cancelSent;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes reach only the ViewGroup. The library reads its own attributes here: the
     * header and content ids, resistance, durations and flags. This stub ignores them, so the
     * field defaults hold until the setters change them.
     */
    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler uiHandler) {
        if (!uiHandlers.contains(uiHandler)) {
            uiHandlers.add(uiHandler);
        }
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        ratioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        durationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    /** true: refresh as soon as the pull passes the offset; false: on release. */
    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        keepHeaderWhenRefresh = keep;
    }

    public boolean isRefreshing() {
        return status == STATUS_LOADING;
    }

    /** Closes the header, then resets. */
    public void refreshComplete() {
        if (status != STATUS_LOADING) {
            return;
        }
        // The library keeps the header open for a minimum loading time before completing. Here
        // completion starts at once, so a refresh that ends quickly closes the header right after
        // it opens.
        status = STATUS_COMPLETE;
        for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIRefreshComplete(this);
        }
        if (position == 0) {
            reset();
        } else if (!underTouch) {
            animateTo(0, durationToCloseHeader);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    /**
     * Unlike the library, which can also take the header and content from the ids set in XML, this
     * picks them by child order only. With a single child there is no header, and
     * dispatchTouchEvent then never starts a pull.
     */
    private void findChildren() {
        if (getChildCount() >= 2) {
            header = getChildAt(0);
            content = getChildAt(1);
        } else if (getChildCount() == 1) {
            content = getChildAt(0);
        }
    }

    private int offsetToRefresh() {
        return (int) (headerHeight * ratioOfHeaderHeightToRefresh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (content == null) {
            findChildren();
        }
        if (header != null) {
            measureChildWithMargins(header, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) header.getLayoutParams();
            headerHeight = header.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (header != null) {
            place(header, position - headerHeight);
        }
        if (content != null) {
            place(content, position);
        }
    }

    private void place(View child, int offset) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin;
        int top = getPaddingTop() + lp.topMargin + offset;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isEnabled() || content == null || header == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                underTouch = true;
                cancelSent = false;
                if (animator != null) {
                    animator.cancel();
                }
                super.dispatchTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float delta = (event.getY() - lastY) / resistance;
                lastY = event.getY();
                boolean down = delta > 0;
                if (down && position == 0
                        && (ptrHandler == null || !ptrHandler.checkCanDoRefresh(this, content, header))) {
                    return super.dispatchTouchEvent(event);
                }
                if (!down && position == 0) {
                    return super.dispatchTouchEvent(event);
                }
                moveTo(exactPosition + delta);
                if (position > 0 && !cancelSent) {
                    // The content has lost this gesture to the pull.
                    cancelSent = true;
                    sendCopy(event, MotionEvent.ACTION_CANCEL);
                } else if (position == 0 && cancelSent) {
                    // Pushed back to the top: the content gets the gesture again.
                    cancelSent = false;
                    sendCopy(event, MotionEvent.ACTION_DOWN);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                underTouch = false;
                if (position > 0) {
                    release();
                    if (cancelSent) {
                        return true;
                    }
                }
                return super.dispatchTouchEvent(event);
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    private void sendCopy(MotionEvent event, int action) {
        MotionEvent copy = MotionEvent.obtain(event);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }

    private void release() {
        if (status == STATUS_PREPARE && position >= offsetToRefresh()) {
            startRefresh();
        }
        if (status == STATUS_LOADING && keepHeaderWhenRefresh) {
            if (position > headerHeight) {
                animateTo(headerHeight, durationToClose);
            }
        } else {
            animateTo(0, durationToClose);
        }
    }

    private void startRefresh() {
        status = STATUS_LOADING;
        for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIRefreshBegin(this);
        }
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    private void reset() {
        status = STATUS_INIT;
        for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIReset(this);
        }
    }

    private void animateTo(int target, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(exactPosition, target);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> moveTo((Float) animation.getAnimatedValue()));
        animator.start();
    }

    private void moveTo(float to) {
        exactPosition = Math.max(0, to);
        int next = Math.round(exactPosition);
        int change = next - position;
        if (change == 0) {
            return;
        }
        if (position == 0 && status == STATUS_INIT) {
            status = STATUS_PREPARE;
            for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
                handler.onUIRefreshPrepare(this);
            }
        }
        position = next;
        if (header != null) {
            header.offsetTopAndBottom(change);
        }
        content.offsetTopAndBottom(change);
        invalidate();
        if (underTouch && pullToRefresh && status == STATUS_PREPARE && position >= offsetToRefresh()) {
            startRefresh();
        }
        for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIPositionChange(this, underTouch, status, indicator);
        }
        if (position == 0 && (status == STATUS_PREPARE || status == STATUS_COMPLETE)) {
            reset();
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
