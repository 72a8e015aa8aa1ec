/*
 * Opens the delete confirmation for the captured row position; returning true consumes the long
 * press so no click follows.
 */
package com.briredor.qjt.adapters;

import android.view.View;

class CartItemLongClickListener implements View.OnLongClickListener
{
  final CartItemAdapter adapter;
  final int position;
  
  CartItemLongClickListener(CartItemAdapter adapter,int position)
  {
	  this.adapter=adapter;
	  this.position=position;
  }

  public boolean onLongClick(View view)
  {
    adapter.showDeleteDialog(position);
    return true;
  }
}
