package com.briredor.qjt.fragments.items2;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Handles a failed page load by clearing the dialog and showing the empty view. counter is not
 * advanced, so the next pull asks for the same page.
 */
class LoadErrorCallback implements x {

	final FollowedItemsFragment fragment;

	LoadErrorCallback(FollowedItemsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(ad volleyError) {
		fragment.loadingDialog.dismiss();
		fragment.listView.j();
		fragment.listView.setEmptyView(fragment.emptyView);
		UiUtils.showErrorToast(fragment.getActivity(), volleyError);
	}
}
