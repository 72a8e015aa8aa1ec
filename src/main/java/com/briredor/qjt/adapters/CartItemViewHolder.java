/*
 * Caches the views of one cart row; CartItemAdapter stores it as the row's tag and reuses it when
 * the view is recycled.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.widget.TextView;

import com.briredor.qjt.views.NumberPickerEditText;

class CartItemViewHolder
{
  View itemView;
  TextView name;
  TextView price;
  NumberPickerEditText quantityPicker;
  final CartItemAdapter adapter;
  
  CartItemViewHolder(CartItemAdapter adapter)
  {
	  this.adapter=adapter;
  }
}
