/*
 * Handles a failed unfollow request. It closes the request's own progress dialog and shows a toast
 * for the network error. It leaves the list and count unchanged, so the item stays visible.
 */
package com.briredor.qjt.fragments.items2;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class UnfollowErrorCallback implements Response.ErrorListener {

	final FollowedItemsFragment fragment;
	final Dialog dialog;

	UnfollowErrorCallback(FollowedItemsFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		dialog.dismiss();
		UiUtils.showErrorToast(fragment.getActivity(), volleyError);
	}
}
