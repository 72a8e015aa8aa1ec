/*
 * Opens ItemDetailActivity for the clicked product, passing its item id under extra_item_id and
 * starting it from the clicked view's context.
 */
package com.briredor.qjt.adapters;

import android.content.Intent;
import android.view.View;

import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.model.SpuItem;

class ItemClickListener implements View.OnClickListener
{
  final ItemListAdapter adapter;
  final SpuItem item;

  ItemClickListener(ItemListAdapter adapter, SpuItem item)
  {
	  this.adapter=adapter;
	  this.item=item;
  }

  public void onClick(View view)
  {
    Intent intent = new Intent(view.getContext(), ItemDetailActivity.class);
    intent.putExtra("extra_item_id", item.getItemId());
    view.getContext().startActivity(intent);
  }
}
