// Stand-in for recyclerview-v7 RecyclerView.ViewHolder under its obfuscated name android.support.v7.widget.fb.
package android.support.v7.widget;

import android.view.View;

public abstract class fb {
    /** itemView */
    public final View a;

    public fb(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        a = itemView;
    }
}
