/*
 * Wraps the empty view that ItemListAdapter shows as its only row while the item list is empty.
 */
package com.briredor.qjt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyViewHolder extends RecyclerView.ViewHolder
{
	final ItemListAdapter adapter;

	public EmptyViewHolder(ItemListAdapter adapter,View view) { super(view);
	this.adapter=adapter;
	}
}
