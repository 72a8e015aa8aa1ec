/*
 * Handles a failed status fetch: it closes the fetch dialog, falls back to the edit step with
 * whatever proxyInfo holds, and shows the Volley error.
 */
package com.briredor.qjt.fragments.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class FetchErrorListener implements Response.ErrorListener {
    final ApplyStatusFragment fragment;

    FetchErrorListener(ApplyStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.fetchDialog != null && fragment.fetchDialog.isShowing()) {
            fragment.fetchDialog.dismiss();
        }
        fragment.showEditStep(fragment.proxyInfo);
        UiUtils.showErrorToast(fragment.getActivity(), error);
    }
}
