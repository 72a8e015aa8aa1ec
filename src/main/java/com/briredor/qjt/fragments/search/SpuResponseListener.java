/*
 * Handles a finished SPU request. It stops the spinner, shows the empty view and dismisses any
 * dialog, then merges a successful page into the list while the fragment is attached. A failed
 * response shows a load-error toast.
 */
package com.briredor.qjt.fragments.search;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.model.Spu;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.LogUtils;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class SpuResponseListener implements Response.Listener<JSONObject> {
    final SpuListFragment fragment;

    SpuResponseListener(SpuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Stop refreshing
        fragment.listView.onRefreshComplete();

        fragment.listView.setEmptyView(fragment.emptyView);
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        final ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess() && fragment.getActivity() != null) {

            // A reset pager marks a new search, so the old rows are removed first.
            if (fragment.paginator.isFirst()) {
                fragment.items.clear();
            }

            final JSONArray array = fragment.extractSpuArray(apiResponse);
            if (array != null) {
                final ArrayList<Spu> itemsReturned = Spu
                        .fromJsonArray(array);
                fragment.items.addAll(itemsReturned);
                final String labelPage;
                // Exactly 20 items show the pull-for-next-page label; any other count, for example
                // 12, shows the load-complete label.
                if (itemsReturned.size() != 20) {
                    labelPage = fragment
                            .getString(R.string.label_load_complete);
                } else {
                    labelPage = fragment
                            .getString(R.string.label_pull_to_load_page);
                }
                fragment.setLoadingLabel(labelPage);

                fragment.adapter.notifyDataSetChanged();

                fragment.loaded = true;

                // The pager advances only on a non-empty page, so an empty page is requested again
                // on the next pull.
                if (array.length() > 0) {
                    fragment.paginator.nextPage();
                }
            } else {
                // A successful response without an SpuOutput array leaves the list and pager
                // unchanged.
                LogUtils.logError("Invalid data when call getSpuItems.");
            }
        } else {
            UiUtils.showToastRes(fragment.getActivity(),
                    R.string.msg_load_error);
        }
    }

}
