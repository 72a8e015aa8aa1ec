/*
 * Handles a failed followed-items request. It closes the shared loading dialog, ends the pull
 * animation, attaches the empty view and shows a toast for the network error. It leaves items and
 * the pager unchanged.
 */
package com.briredor.qjt.fragments.items2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class LoadErrorCallback implements Response.ErrorListener {

	final FollowedItemsFragment fragment;

	LoadErrorCallback(FollowedItemsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		fragment.loadingDialog.dismiss();
		fragment.listView.onRefreshComplete();
		fragment.listView.setEmptyView(fragment.emptyView);
		UiUtils.showErrorToast(fragment.getActivity(), volleyError);
	}
}
