/*
 * Handles a failed certification submission: it closes the fragment's submit dialog if it is
 * showing, then shows the Volley error as a toast.
 */
package com.briredor.qjt.fragments.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class ApplyErrorListener implements Response.ErrorListener {
    final ApplyStatusFragment fragment;

    ApplyErrorListener(ApplyStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.submitDialog != null && fragment.submitDialog.isShowing()) {
            fragment.submitDialog.dismiss();
        }

        UiUtils.showErrorToast(fragment.getActivity(), error);
    }
}
