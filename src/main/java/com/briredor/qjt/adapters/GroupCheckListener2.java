/*
 * Applies a header check-box change to the Dock's key and to all its selectable items.
 * setGroupSelected then notifies, which recomputes the header from the items.
 */
package com.briredor.qjt.adapters;

import android.widget.CompoundButton;

import com.briredor.qjt.model.Dock;

class GroupCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    final Dock group;
    final CartAdapter cartAdapter;

    GroupCheckListener2(CartAdapter cartAdapter, Dock group) {
        this.cartAdapter = cartAdapter;
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        cartAdapter.setKeySelected(group.getDockId(), isChecked);
        cartAdapter.setGroupSelected(group, isChecked);
    }
}
