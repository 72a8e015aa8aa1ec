/*
 * Long-press handler for the history list. It passes the adapter position unchanged, because this
 * list has no header views, and returns true to consume the press.
 */
package com.briredor.qjt.fragments.items2;

import android.view.View;
import android.widget.AdapterView;

class ViewedItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final ViewedItemsFragment fragment;

	ViewedItemLongClickListener(ViewedItemsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.showItemOptions(position);
		return true;
	}

}
