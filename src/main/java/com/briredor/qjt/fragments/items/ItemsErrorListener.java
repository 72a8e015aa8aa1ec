/*
 * Volley error callback for the cart request. It dismisses the progress dialog, ends any
 * pull-to-refresh and always shows an error toast.
 */
package com.briredor.qjt.fragments.items;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;

class ItemsErrorListener implements Response.ErrorListener {
    final ItemListFragment listFragment;
    final Dialog dialog;

    ItemsErrorListener(ItemListFragment listFragment, final Dialog dialog) {
        this.listFragment = listFragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        if (listFragment.refreshLayout.isRefreshing()) {
            listFragment.refreshLayout.refreshComplete();
        }

        // Only when the device is offline is the list emptied and the empty view detached and
        // hidden, leaving the loading view on screen. ItemsLoadListener reattaches the empty view
        // on the next success.
        if (!NetworkUtils.isNetworkAvailable(listFragment.getActivity())) {
            listFragment.loadingView.setVisibility(View.VISIBLE);

            listFragment.items.clear();
            listFragment.adapter.notifyDataSetChanged();
            listFragment.listView.setEmptyView(null);
            listFragment.emptyView.setVisibility(View.GONE);
        }

        UiUtils.showErrorToast(listFragment.getActivity(), error);
    }
}
