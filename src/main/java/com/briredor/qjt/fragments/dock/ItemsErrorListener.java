/*
 * Handles a failed banner request. It ends header loading and any running pull-to-refresh,
 * releases the loading count taken in reload, and shows the error as a toast.
 */
package com.briredor.qjt.fragments.dock;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class ItemsErrorListener implements Response.ErrorListener {
    final DockFragment fragment;

    ItemsErrorListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.header.finishLoading();
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.refreshComplete();
        }
        fragment.hideLoading();
        UiUtils.showErrorToast(fragment.getActivity(), error);
    }

}
