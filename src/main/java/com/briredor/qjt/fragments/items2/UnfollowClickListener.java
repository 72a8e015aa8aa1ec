/*
 * Handles the delete button of a followed item's options dialog. It closes that dialog first, then
 * starts the unfollow request for the stored items index.
 */
package com.briredor.qjt.fragments.items2;

import android.support.v7.app.AlertDialog;
import android.view.View;

class UnfollowClickListener implements View.OnClickListener {

	final FollowedItemsFragment fragment;
	final AlertDialog dialog;
	final int position;

	UnfollowClickListener(FollowedItemsFragment fragment, AlertDialog dialog, int position) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		fragment.unfollowItem(position);
	}

}
