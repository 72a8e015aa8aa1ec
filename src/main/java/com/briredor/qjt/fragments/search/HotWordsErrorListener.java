/*
 * Handles a failed hot-words request started by HotWordsFragment: it dismisses that request's
 * progress dialog and shows the Volley error as a toast on the host's activity.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.briredor.qjt.utils.UiUtils;

class HotWordsErrorListener implements Response.ErrorListener {
    final HotWordsFragment host;
    final Dialog dialog;

    HotWordsErrorListener(HotWordsFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        dialog.dismiss();
        UiUtils.showErrorToast(host.getActivity(), volleyError);
    }
}
