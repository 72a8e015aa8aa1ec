/*
 * Click handler for the clear-history confirmation. It asks the viewed-items fragment to clear its
 * history through the content resolver.
 */
package com.briredor.qjt.fragments.items2;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

	final ViewedItemsFragment fragment;

	ClearHistoryClickListener(ViewedItemsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.clearHistory();
	}

}
