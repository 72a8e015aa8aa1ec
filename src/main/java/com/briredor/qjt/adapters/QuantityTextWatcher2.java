/*
 * Writes a quantity edit back into the cart: after each text change the entry is re-added with the
 * picker's current value, replacing the earlier one by key.
 */
package com.briredor.qjt.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.briredor.qjt.model.CartEntry;
import com.briredor.qjt.model.CartItem;

class QuantityTextWatcher2 implements TextWatcher {
    final QuantityCartAdapter owner;
    final CartEntry item;
    final CartItemRowHolder holder;

    QuantityTextWatcher2(QuantityCartAdapter owner, CartEntry item, CartItemRowHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.cart.addItem(new CartItem(item, holder.quantityPicker.getValue()));
        // Runs even when addItem skipped the entry for a non-positive quantity, so the listener
        // still hears the edit.
        owner.notifyCartChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
