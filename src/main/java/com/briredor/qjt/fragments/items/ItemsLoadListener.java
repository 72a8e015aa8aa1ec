/*
 * Volley success callback for the cart request. It restores the normal empty view, dismisses the
 * progress dialog and ends any pull-to-refresh. It then replaces the contents of the fragment's
 * shared items list with one Dock per element of the response array.
 */
package com.briredor.qjt.fragments.items;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Response;
import com.briredor.qjt.model.Dock;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class ItemsLoadListener implements Response.Listener<JSONObject> {
    final ItemListFragment listFragment;
    final Dialog dialog;

    ItemsLoadListener(ItemListFragment listFragment, final Dialog dialog) {
        this.listFragment = listFragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        listFragment.loadingView.setVisibility(View.INVISIBLE);
        listFragment.listView.setEmptyView(listFragment.emptyView);

        dialog.dismiss();
        if (listFragment.refreshLayout.isRefreshing()) {
            listFragment.refreshLayout.refreshComplete();
        }

        // Clearing before the success check means a failed response or a detached fragment leaves
        // an empty cart rather than stale rows.
        listFragment.items.clear();

        final ApiResponse res = new ApiResponse(response);
        if (res.isSuccess() && listFragment.getActivity() != null) {
            final JSONArray array = res.getArray();
            final int count = array.length();
            for (int i = 0; i < count; ++i) {
                final Dock dock = new Dock(array.optJSONObject(i));
                listFragment.items.add(dock);
            }

            listFragment.adapter.notifyDataSetChanged();
        } else {
            // Both branches call notifyDataSetChanged because the list was already cleared above.
            listFragment.adapter.notifyDataSetChanged();
            UiUtils.showResponseError(listFragment.getActivity(), res);
        }
    }
}
