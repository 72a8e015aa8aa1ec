/*
 * Records an item check-box change and recomputes the owning Dock's header state. It then
 * notifies, so totals, the listener and the list all refresh.
 */
package com.briredor.qjt.adapters;

import android.widget.CompoundButton;

import com.briredor.qjt.model.DockItem;

class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    final DockItem item;
    final CartAdapter cartAdapter;

    ItemCheckListener(CartAdapter cartAdapter, DockItem item) {
        this.cartAdapter = cartAdapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        cartAdapter.setKeySelected(item.getSkuKey(), isChecked);
        cartAdapter.refreshGroupState(item.getDock());
        cartAdapter.notifyDataSetChanged();
    }
}
