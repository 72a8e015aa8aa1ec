/*
 * Reacts to edits in a cart row's quantity picker by writing the picker's value into the DockItem.
 * For a selectable item it also shows the normal row look again.
 */
package com.briredor.qjt.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.briredor.qjt.model.DockItem;

class QuantityWatcher implements TextWatcher {

    final DockItem item;
    final CartItemHolder holder;
    final CartAdapter cartAdapter;

    QuantityWatcher(CartAdapter cartAdapter, DockItem item, CartItemHolder holder) {
        this.cartAdapter = cartAdapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged acts. The count is read from the picker's getValue, not parsed
        // from the Editable.
        item.setCount(holder.quantityPicker.getValue());

        if (item.isSelectable()) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.GONE);
            holder.labelView.setVisibility(View.GONE);
            holder.checkBox.setEnabled(true);
        }

        // The listener is called directly, so the adapter neither rebuilds nor rebinds during
        // typing.
        if (cartAdapter.changeListener != null) {
            cartAdapter.changeListener.onDataChanged();
        }
    }
}
