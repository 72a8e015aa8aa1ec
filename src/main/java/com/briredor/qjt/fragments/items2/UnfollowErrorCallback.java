package com.briredor.qjt.fragments.items2;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Handles a failed unfollow request by closing the dialog created in unfollowItem and showing a
 * toast. The list and count are left unchanged.
 */
class UnfollowErrorCallback implements x {

	final FollowedItemsFragment fragment;
	final Dialog dialog;

	UnfollowErrorCallback(FollowedItemsFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void a(ad volleyError) {
		dialog.dismiss();
		UiUtils.showErrorToast(fragment.getActivity(), volleyError);
	}
}
