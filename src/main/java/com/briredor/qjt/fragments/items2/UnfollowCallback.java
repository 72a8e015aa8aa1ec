/*
 * Handles a successful response to an unfollow request. It always closes the progress dialog. On
 * success it decrements the count, removes the row, realigns the pager and sends a profile-update
 * broadcast; otherwise it shows the server's error.
 */
package com.briredor.qjt.fragments.items2;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class UnfollowCallback implements Response.Listener<JSONObject> {

	final FollowedItemsFragment fragment;
	final Dialog dialog;
	final int position;


	UnfollowCallback(FollowedItemsFragment fragment, Dialog dialog, int position) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		dialog.dismiss();
		ApiResponse response = new ApiResponse(jsonObject);
		if (response.isSuccess()) {
			// The count is clamped at zero. For example, a count of 0 stays 0 instead of becoming
			// -1.
			fragment.totalCount = Math.max(--fragment.totalCount, 0);
			fragment.updateCountText();
			fragment.items.remove(position);
			fragment.adapter.notifyDataSetChanged();
			// Recomputes the page from the shortened list size so that the next load is based on
			// the new item count.
			fragment.counter.setPageForPosition(fragment.items.size());
			Navigator.sendProfileUpdateBroadcast(fragment.getActivity());
		} else {
			UiUtils.showResponseError(fragment.getActivity(), response);
		}
	}
}
