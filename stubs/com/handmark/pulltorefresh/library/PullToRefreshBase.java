// Stand-in for Android-PullToRefresh's PullToRefreshBase: a vertical frame around a refreshable view with a loading label.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * There is no pull gesture here. A refresh starts when a subclass reports the end of its content,
 * and the label is a plain TextView without the library's arrow or progress animation.
 */
public abstract class PullToRefreshBase<V extends View> extends LinearLayout {
    public enum Mode {
        DISABLED,
        PULL_FROM_END
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final V refreshableView;
    private final TextView loadingView;
    private final ILoadingLayout loadingLayoutProxy = new ILoadingLayout() {
        @Override
        public void setPullLabel(CharSequence label) {
            pullLabel = label;
            updateLoadingView();
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            refreshingLabel = label;
            updateLoadingView();
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            // The release label is stored but never shown, because there is no
            // pulled-past-threshold state in this stub.
            releaseLabel = label;
        }
    };
    private CharSequence pullLabel = "";
    private CharSequence refreshingLabel = "";
    private CharSequence releaseLabel = "";
    /**
     * Defaults to DISABLED, whereas the library defaults to PULL_FROM_START.
     */
    private Mode mode = Mode.DISABLED;
    private OnRefreshListener<V> onRefreshListener;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new TextView(context);
        loadingView.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        loadingView.setPadding(padding, padding, padding, padding);
        updateLoadingView();
    }

    protected abstract V createRefreshableView(Context context, AttributeSet attrs);

    /** The label view; subclasses put it where the end of their content is. */
    protected final TextView getLoadingView() {
        return loadingView;
    }

    public final V getRefreshableView() {
        return refreshableView;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return loadingLayoutProxy;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        updateLoadingView();
    }

    public final void setOnRefreshListener(OnRefreshListener<V> listener) {
        onRefreshListener = listener;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        updateLoadingView();
    }

    /** The end of the content was reached; returns whether a refresh was started. */
    protected final boolean onEndReached() {
        if (mode != Mode.PULL_FROM_END || refreshing || onRefreshListener == null) {
            return false;
        }
        refreshing = true;
        updateLoadingView();
        onRefreshListener.onRefresh(this);
        return true;
    }

    private void updateLoadingView() {
        loadingView.setVisibility(mode == Mode.PULL_FROM_END ? VISIBLE : GONE);
        loadingView.setText(refreshing ? refreshingLabel : pullLabel);
    }
}
