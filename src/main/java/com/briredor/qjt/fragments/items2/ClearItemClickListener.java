/*
 * Handles the delete button in a viewed item's options dialog. It closes that dialog first, then
 * has the fragment delete the history row at the list position stored when the dialog was built.
 */
package com.briredor.qjt.fragments.items2;

import android.support.v7.app.AlertDialog;
import android.view.View;

class ClearItemClickListener implements View.OnClickListener {

	final AlertDialog dialog;
	final ViewedItemsFragment fragment;
	final int position;

	ClearItemClickListener(ViewedItemsFragment fragment, AlertDialog dialog, int position) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		fragment.deleteItem(position);
	}

}
