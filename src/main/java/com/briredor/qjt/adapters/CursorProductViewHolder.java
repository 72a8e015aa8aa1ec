/*
 * Holds the image, name and price views of one CursorProductAdapter row, kept as its tag for
 * reuse.
 */
package com.briredor.qjt.adapters;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class CursorProductViewHolder
{
  SimpleDraweeView image;
  TextView name;
  TextView price;
  final CursorProductAdapter adapter;

  CursorProductViewHolder(CursorProductAdapter adapter)
  {
	  this.adapter=adapter;
  }
}
