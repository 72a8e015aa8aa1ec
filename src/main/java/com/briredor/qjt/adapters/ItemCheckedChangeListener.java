/*
 * Reacts to a cart row's select toggle: it records the state by row position, shows or hides the
 * quantity picker, and adds the entry to or removes it from the adapter's SelectionCart.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.widget.CompoundButton;

import com.briredor.qjt.model.CartEntry;
import com.briredor.qjt.model.CartItem;

class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final QuantityCartAdapter owner;
    final int position;
    final CartItemRowHolder holder;
    final CartEntry item;

    ItemCheckedChangeListener(QuantityCartAdapter owner, int position, CartItemRowHolder holder, CartEntry item) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.checkedStates.put(position, isChecked);

        if(isChecked) {
            holder.quantityPicker.setVisibility(View.VISIBLE);
            // Setting the text also fires the watchers added in getView, whose
            // QuantityTextWatcher2 adds the entry; the addItem below replaces it by key, so the
            // cart holds it once.
            holder.quantityPicker.setText(String.valueOf(1));

            owner.cart.addItem(new CartItem(item, holder.quantityPicker.getValue()));
        } else {
            holder.quantityPicker.setVisibility(View.INVISIBLE);
            owner.cart.removeItem(item.getKey());
        }
    }
}
