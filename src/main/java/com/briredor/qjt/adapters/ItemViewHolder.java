/*
 * Holds one product card inflated from item_product_vert, looking up its image, title, sell price
 * and original price views once so binding only sets their contents.
 */
package com.briredor.qjt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;

class ItemViewHolder extends RecyclerView.ViewHolder
{
	final ItemListAdapter adapter;

  SimpleDraweeView image;
  TextView oldPrice,price,title;

  public ItemViewHolder(ItemListAdapter adapter,View view) {
    super(view);
    this.adapter=adapter;
    this.image = ((SimpleDraweeView)view.findViewById(R.id.item_product_image));
    this.title = ((TextView)view.findViewById(R.id.item_title_text_view));
    this.price = ((TextView)view.findViewById(R.id.item_price_text_view));
    this.oldPrice = ((TextView)view.findViewById(R.id.item_org_price_text_view));
  }
}
