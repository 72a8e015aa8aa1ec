/*
 * Wraps the footer view that ItemListAdapter places after its last item when a footer is set.
 */
package com.briredor.qjt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder
{
	final ItemListAdapter adapter;

	public FooterViewHolder(ItemListAdapter adapter,View view) { super(view);
	this.adapter=adapter;
	}
}
