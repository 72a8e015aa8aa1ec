/*
 * Handles a failed category request for CategoryFragment by dismissing the fragment's loading
 * dialog, if one was created, and then showing an error toast built from the Volley error.
 */
package com.briredor.qjt.fragments.search;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class CategoryErrorCallback implements Response.ErrorListener {
    final CategoryFragment fragment;

    CategoryErrorCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (fragment.loadingDialog != null)
            fragment.loadingDialog.dismiss();
        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
