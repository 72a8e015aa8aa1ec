/*
 * Handles a failed page request by releasing its loading count and showing a toast. The page
 * number, already advanced, is left as it is.
 */
package com.briredor.qjt.fragments.dock;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class PageErrorListener implements Response.ErrorListener {
    final DockFragment fragment;

    PageErrorListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        UiUtils.showErrorToast(fragment.getActivity(), error);
    }
}
