/*
 * Wraps the header view that ItemListAdapter places at position 0 when one is set.
 */
package com.briredor.qjt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder
{
	final ItemListAdapter adapter;

	public HeaderViewHolder(ItemListAdapter adapter,View view) { super(view);
	this.adapter=adapter;}
}
