/*
 * Handles a failed filter-property request for SearchFilterFragment by dismissing the loading
 * dialog it was built with and showing an error toast.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class PropertyErrorCallback implements Response.ErrorListener {
    final SearchFilterFragment fragment;
    final Dialog dialog;

    PropertyErrorCallback(SearchFilterFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // This is the same dialog instance PropertyListCallback receives, so it is dismissed on
        // either outcome.
        dialog.dismiss();
        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
