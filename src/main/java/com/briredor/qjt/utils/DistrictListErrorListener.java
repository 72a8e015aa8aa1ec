/*
 * Volley error handler for the district list request: it reports the error to the caller's
 * callback first, then shows an error toast using the repository's shared context.
 */
package com.briredor.qjt.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DistrictListErrorListener implements Response.ErrorListener {

    final ErrorCallback callback;

    DistrictListErrorListener(ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
        UiUtils.showErrorToast(DockDistrictRepository.appContext, error);
    }
}
