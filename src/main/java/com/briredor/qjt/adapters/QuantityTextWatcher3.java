/*
 * Writes a row's picker value back to the ShoppingCart as a CartItem after every text edit, and
 * returns the row to add-button mode when the text becomes exactly "0".
 */
package com.briredor.qjt.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.briredor.qjt.model.CartEntry;
import com.briredor.qjt.model.CartItem;

class QuantityTextWatcher3 implements TextWatcher {
    final ProductQuantityAdapter adapter;
    final ProductViewHolder2 holder;
    final CartEntry product;

    QuantityTextWatcher3(ProductQuantityAdapter adapter, ProductViewHolder2 holder, CartEntry product) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the literal text "0" switches back; an empty field leaves the picker showing.
        if ("0".equals(editable.toString())) {
            adapter.showEditor(holder, false);
        }
        // The adapter's own observer must not react to this change
        adapter.cartManager.deleteObserver(adapter.observer);
        // The quantity comes from the picker's getValue, not the raw text, and the update is made
        // even when that value is 0.
        adapter.cartManager.updateItem(new CartItem(product, holder.quantityPicker.getValue()));
        adapter.cartManager.addObserver(adapter.observer);
    }
}
