/*
 * Long-press handler for the followed list. It converts the adapter position to an items index by
 * subtracting the header count, then opens the options dialog. It returns true so the press is
 * consumed.
 */
package com.briredor.qjt.fragments.items2;

import android.view.View;
import android.widget.AdapterView;

class FollowedLongClickListener implements AdapterView.OnItemLongClickListener {

	final FollowedItemsFragment fragment;

	FollowedLongClickListener(FollowedItemsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.showItemOptions(position - fragment.listView.getRefreshableView().getHeaderViewsCount());
		return true;
	}

}
