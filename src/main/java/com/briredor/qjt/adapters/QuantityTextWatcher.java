/*
 * After each quantity edit, writes the picker's value into ShoppingCart, replacing the row's entry
 * with a new CartItem for the same product.
 */
package com.briredor.qjt.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.briredor.qjt.model.CartItem;
import com.briredor.qjt.model.ShoppingCart;

class QuantityTextWatcher implements TextWatcher
{
  final CartItem item;
  final CartItemViewHolder holder;
  final CartItemAdapter adapter; 

  QuantityTextWatcher(CartItemAdapter adapter,CartItem item, CartItemViewHolder holder)
  {
	  this.adapter=adapter;
	  this.item = item;
    this.holder = holder;
  }

  public void afterTextChanged(Editable editable)
  {
    // update the cart without notifying this adapter's own observer
    ShoppingCart.getInstance().deleteObserver(adapter.observer);
    // The quantity is taken from the picker's value rather than the edited text, and the item is
    // replaced by a fresh CartItem carrying the same product.
    ShoppingCart.getInstance().updateItem(new CartItem(item.getProduct(), holder.quantityPicker.getValue()));
    ShoppingCart.getInstance().addObserver(adapter.observer);
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
