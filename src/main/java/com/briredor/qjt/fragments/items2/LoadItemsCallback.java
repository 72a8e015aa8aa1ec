/*
 * Handles a page of followed items. It closes the progress UI, then on success appends the parsed
 * items, updates totalCount and the count header, and refreshes the adapter. It advances the pager
 * only on success, so after a failure the next pull asks for the same page again.
 */
package com.briredor.qjt.fragments.items2;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.briredor.qjt.R;
import com.briredor.qjt.model.Item;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class LoadItemsCallback implements Response.Listener<JSONObject> {

	final FollowedItemsFragment fragment;

	LoadItemsCallback(FollowedItemsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		fragment.loadingDialog.dismiss();
		fragment.listView.onRefreshComplete();
		ApiResponse response = new ApiResponse(jsonObject);
		fragment.listView.setEmptyView(fragment.emptyView);
		if (response.isSuccess() && fragment.getActivity() != null) {
			ArrayList<Item> newItems = Item.parseList(response.getArray());
			fragment.items.addAll(newItems);
			// A full page of 20 may mean more pages follow. For example, 20 new items show the
			// loading label, while 7 show the no-more-items label.
			String label = newItems.size() == 20 ? fragment.getString(R.string.loading_data) : fragment.getString(R.string.no_more_items);
			fragment.setLoadingLabels(label);

			if (fragment.items.size() > 0) {
				// The total comes from the first item in the list, so an empty list leaves the
				// previous value in place.
				fragment.totalCount = fragment.items.get(0).getTotalCount();
			}

			// 如果数量够了，就禁用滚动刷新
			if (fragment.items.size() == fragment.totalCount) {
				fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
			}

			fragment.updateCountText();
			fragment.adapter.notifyDataSetChanged();
			// Runs after the new items are counted, so the next request asks for the following
			// page.
			fragment.counter.nextPage();
		} else {
			UiUtils.showResponseError(fragment.getActivity(), response);
		}
	}
}
