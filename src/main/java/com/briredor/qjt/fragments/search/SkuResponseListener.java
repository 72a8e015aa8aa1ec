/*
 * Handles a finished SKU request. It stops the refresh spinner and dismisses any dialog first.
 * Then, if the response succeeded and the fragment is still attached, it merges the returned page
 * into the fragment's list; a failed response shows a load-error toast.
 */
package com.briredor.qjt.fragments.search;

import android.text.TextUtils;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.model.CartEntry;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class SkuResponseListener implements Response.Listener<JSONObject> {
    final SkuListFragment fragment;

    SkuResponseListener(SkuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Stop refreshing
        fragment.listView.onRefreshComplete();
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }

        final ApiResponse apiResponse = new ApiResponse(response);
        fragment.listView.setEmptyView(fragment.emptyView);
        if (apiResponse.isSuccess() && fragment.getActivity() != null) {

            // A reset pager marks a new search, so the old rows are dropped before the first page
            // is added.
            if (fragment.paginator.isFirst()) {
                fragment.items.clear();
            }

            final JSONArray array = fragment.extractSkuArray(apiResponse);

            if (array != null) {
                final ArrayList<CartEntry> itemsReturned = CartEntry
                        .fromJsonArray(array);

                fragment.items.addAll(itemsReturned);
                final String labelPage;
                // A page of exactly 20 items shows the pull-for-next-page label; any other count,
                // for example 7 or 0, shows the load-complete label.
                if (itemsReturned.size() != 20) {
                    labelPage = fragment
                            .getString(R.string.label_load_complete);
                } else {
                    labelPage = fragment
                            .getString(R.string.label_pull_to_load_page);
                }
                fragment.setLoadingLabel(labelPage);
                // Every item in the list, including those from earlier pages, is stamped with the
                // current category id.
                if (!TextUtils.isEmpty(fragment.searchOptions.getCategoryId())) {
                    for (CartEntry item : fragment.items) {
                        item.setCategoryId(fragment.searchOptions.getCategoryId());
                    }
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.loaded = true;

                // The pager advances only on a non-empty page, so pulling after an empty page asks
                // for the same page again.
                if (array.length() > 0) {
                    fragment.paginator.nextPage();
                }
            }

        } else {
            UiUtils.showToastRes(fragment.getActivity(),
                    R.string.msg_load_error);
        }

    }

}
