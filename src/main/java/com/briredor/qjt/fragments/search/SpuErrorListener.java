/*
 * Handles a failed SPU request: stops the pull-to-refresh spinner, shows the empty view, dismisses
 * the progress dialog if one exists and shows an error toast. The pager is not advanced, so the
 * next pull repeats the same page.
 */
package com.briredor.qjt.fragments.search;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class SpuErrorListener implements Response.ErrorListener {
    final SpuListFragment fragment;

    SpuErrorListener(SpuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Stop refreshing
        fragment.listView.onRefreshComplete();
        fragment.listView.setEmptyView(fragment.emptyView);
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        UiUtils.showErrorToast(fragment.getActivity(), error);
    }

}
