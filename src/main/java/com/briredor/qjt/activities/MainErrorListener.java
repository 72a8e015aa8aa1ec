/*
 * Volley error callback for MainActivity requests; it only shows the error as a toast and changes
 * no state.
 */
package com.briredor.qjt.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class MainErrorListener implements Response.ErrorListener {

    final MainActivity activity;

    MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        UiUtils.showErrorToast(activity, error);
    }

}
