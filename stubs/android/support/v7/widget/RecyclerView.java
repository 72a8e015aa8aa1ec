// Stand-in for recyclerview-v7 RecyclerView, its Adapter and ViewHolder: a ScrollView whose column
// holds the adapter's rows, grouped into lines of span count by the grid's span sizes.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The list showing this adapter, told to lay out its rows again on every change. */
        RecyclerView owner;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** The stand-in rebuilds every row. */
        public final void notifyItemChanged(int position) {
            if (owner != null) {
                owner.layoutRows();
            }
        }
    }

    private final LinearLayout column;
    private GridLayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = addColumn();
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        column = addColumn();
    }

    private LinearLayout addColumn() {
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return rows;
    }

    /** Sizes come from the rows here, so the hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutRows();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.owner = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.owner = this;
        }
        layoutRows();
    }

    /**
     * Creates and binds a holder for every position and fills lines left to right; an item that
     * does not fit in what is left of a line starts the next one.
     */
    @SuppressWarnings("unchecked")
    void layoutRows() {
        for (int i = 0; i < column.getChildCount(); i++) {
            // Views the adapter hands out again (header, footer) must leave their old line first.
            ((ViewGroup) column.getChildAt(i)).removeAllViews();
        }
        column.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int spanCount = layoutManager.getSpanCount();
        LinearLayout line = null;
        int used = 0;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int span = layoutManager.spanSizeOf(position);
            if (line == null || used + span > spanCount) {
                line = new LinearLayout(getContext());
                line.setOrientation(LinearLayout.HORIZONTAL);
                line.setWeightSum(spanCount);
                column.addView(line, new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            ViewHolder holder = adapter.onCreateViewHolder(line, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            View itemView = holder.itemView;
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            line.addView(itemView, lineParams(itemView, span));
            used += span;
        }
    }

    /** Width is the item's share of the spans; height and margins are the item's own. */
    private static LinearLayout.LayoutParams lineParams(View itemView, int span) {
        ViewGroup.LayoutParams own = itemView.getLayoutParams();
        int height = own == null ? LayoutParams.WRAP_CONTENT : own.height;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, span);
        if (own instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams) own;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        return params;
    }
}
