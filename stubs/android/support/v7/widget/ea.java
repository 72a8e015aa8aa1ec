// Stand-in for recyclerview-v7 RecyclerView.Adapter under its obfuscated name android.support.v7.widget.ea.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class ea<VH extends fb> {
    /** The list showing this adapter, told to lay out its rows again on every change. */
    dt owner;

    /** getItemCount() */
    public abstract int a();

    /** getItemViewType(position) */
    public int a(int position) {
        return 0;
    }

    /** onCreateViewHolder(parent, viewType) */
    public abstract VH a(ViewGroup parent, int viewType);

    /** onBindViewHolder(holder, position) */
    public abstract void a(VH holder, int position);

    /** notifyItemChanged(position): the stand-in rebuilds every row. */
    public final void c(int position) {
        if (owner != null) {
            owner.layoutRows();
        }
    }
}
