/*
 * Caches the views of one ProductAdapter row, including the price block hidden as a whole for
 * removed or sold-out items.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ProductViewHolder
{
  SimpleDraweeView image;
  TextView name;
  View priceLayout;
  TextView price;
  TextView flag;
  TextView statusText;
  final ProductAdapter adapter;

  ProductViewHolder(ProductAdapter adapter)
  {
      this.adapter=adapter;
  }
}
