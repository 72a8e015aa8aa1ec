/*
 * Volley error callback for an image upload: it dismisses the progress dialog first, then shows
 * the error as a toast on the web activity.
 */
package com.briredor.qjt.activities;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class ImageUploadErrorListener implements Response.ErrorListener {

    final WebViewActivity activity;
    final Dialog dialog;

    ImageUploadErrorListener(WebViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        UiUtils.showErrorToast(activity, error);
    }

}
