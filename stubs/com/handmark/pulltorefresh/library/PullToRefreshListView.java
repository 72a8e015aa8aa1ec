// Stand-in for Android-PullToRefresh's PullToRefreshListView: a ListView that asks for more rows when its end is reached.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    /** Item count when the end last started a refresh; the same count does not start another. */
    private int refreshedAtCount = -1;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout footer = new FrameLayout(context);
        footer.addView(getLoadingView());
        final ListView list = getRefreshableView();
        list.addFooterView(footer, null, false);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // Unlike the library, where a refresh from the end needs a pull in PULL_FROM_END mode,
            // scrolling to the last row starts it here. Keeping the count in refreshedAtCount
            // stops repeats until the row count changes, and an empty list clears it.
            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                int rows = total - list.getHeaderViewsCount() - list.getFooterViewsCount();
                if (rows <= 0) {
                    refreshedAtCount = -1;
                } else if (first + visible >= total - list.getFooterViewsCount() && total != refreshedAtCount
                        && onEndReached()) {
                    refreshedAtCount = total;
                }
            }
        });
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context, attrs);
        list.setId(android.R.id.list);
        return list;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }
}
