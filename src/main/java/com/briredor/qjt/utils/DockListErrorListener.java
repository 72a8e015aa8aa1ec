/*
 * Volley error handler for the dock list request made in fetchDocks: it passes the error to the
 * error callback, then shows an error toast using the repository context.
 */
package com.briredor.qjt.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DockListErrorListener implements Response.ErrorListener {

    final ErrorCallback errorCallback;

    DockListErrorListener(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(error);
        UiUtils.showErrorToast(DockDistrictRepository.appContext, error);
    }
}
