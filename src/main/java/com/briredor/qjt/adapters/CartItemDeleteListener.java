/*
 * Confirm action of the cart delete dialog: dismisses it, removes the item at the captured
 * position from ShoppingCart, redraws the list, and closes the PanelFragment observer once the
 * cart has no items left.
 */
package com.briredor.qjt.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.briredor.qjt.fragments.search.PanelFragment;
import com.briredor.qjt.model.ShoppingCart;

class CartItemDeleteListener implements View.OnClickListener
{
  final CartItemAdapter adapter;
  final AlertDialog dialog;
  final int position;
  
  CartItemDeleteListener(CartItemAdapter adapter,AlertDialog dialog,int position)
  {
	  this.adapter=adapter;
	  this.dialog=dialog;
	  this.position=position;
  }

  public void onClick(View view)
  {
    this.dialog.dismiss();
    ShoppingCart.getInstance().removeItem(adapter.items.get(this.position));
    adapter.notifyDataSetChanged();
    if (ShoppingCart.getInstance().getItems().isEmpty())
      ((PanelFragment)adapter.observer).dismiss();
  }
}
