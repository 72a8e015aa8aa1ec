/*
 * Toggles one category child row's check-box flow and arrow on tap. Expanding also closes every
 * other row held in the adapter's childHolders, while collapsing touches only this row.
 */
package com.briredor.qjt.adapters;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.briredor.qjt.R;

class ExpandToggleListener implements View.OnClickListener {
    final CategoryExpandableAdapter owner;
    final CategoryChildHolder holder;
    final ViewGroup parent;

    ExpandToggleListener(CategoryExpandableAdapter owner, CategoryChildHolder holder, ViewGroup parent) {
        this.owner = owner;
        this.holder = holder;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The state lives on the holder, so the flag, the flow's visibility and the arrow are
        // changed together to stay in step with getChildView.
        if(holder.expanded) {
            holder.expanded = false;
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.category_arrow, 0);
            holder.flowLayout.setVisibility(View.GONE);
        } else {
            holder.expanded = true;
            holder.flowLayout.setVisibility(View.VISIBLE);
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.category_arrow_up, 0);

            //Collapse all others
            for(CategoryChildHolder childHolder : owner.childHolders) {
                if(childHolder != holder) {
                    childHolder.expanded = false;
                    childHolder.titleView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_primary_dark));
                    childHolder.flowLayout.setVisibility(View.GONE);
                    childHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.category_arrow, 0);
                }
            }
        }
    }
}
