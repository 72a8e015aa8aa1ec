/*
 * Expands or collapses a DockInfo row's details when its arrow icon is clicked. It records
 * expanded ids in OrderAdapter.checkedKeys so getView can restore that state.
 */
package com.briredor.qjt.adapters;

import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.model.DockInfo;

class ItemClickListener3 implements View.OnClickListener {

    final DockInfo item;
    final RowHolder holder;
    final OrderAdapter adapter;

    ItemClickListener3(OrderAdapter adapter, RowHolder holder, DockInfo item) {

        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The current visibility of the details view decides the direction. The id is added on
        // expand and removed on collapse, which matches the containsKey check in
        // OrderAdapter.getView.
        if (holder.detailsView.getVisibility() != View.VISIBLE) {
            holder.detailsView.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(R.mipmap.ic_keyboard_arrow_down_grey_400_24dp);
            adapter.checkedKeys.put(item.getId(), true);
        } else {
            holder.detailsView.setVisibility(View.GONE);
            holder.checkIcon.setImageResource(R.mipmap.ic_keyboard_arrow_right_grey_400_24dp);
            adapter.checkedKeys.remove(item.getId());
        }
    }
}
