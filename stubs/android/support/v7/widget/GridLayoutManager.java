// Stand-in for recyclerview-v7 GridLayoutManager: holds the span count and span-size lookup that RecyclerView lays rows out by.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager {
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.spanSizeLookup = lookup;
    }

    public int getSpanCount() {
        return spanCount;
    }

    int spanSizeOf(int position) {
        int size = spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(position);
        return Math.max(1, Math.min(size, spanCount));
    }
}
