/*
 * Receives the upload reply for an image chosen in the web page and hands the resulting file URL
 * back to the page by running commitImage(url, type) in the WebView; on failure it shows the error
 * instead. The dialog is dismissed on both paths.
 */
package com.briredor.qjt.activities;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

import java.util.Locale;

class ImageCommitListener implements Response.Listener<JSONObject> {

    final WebViewActivity activity;
    /**
     * Passed to commitImage unchanged as its second argument.
     */
    final String imageType;
    final Dialog dialog;

    ImageCommitListener(WebViewActivity activity, String type, Dialog dialog) {
        this.activity = activity;
        this.imageType = type;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            // Read from the raw JSON rather than through ApiResponse; a missing key gives an empty
            // string.
            String fileUrl = response.optString("Body");
            String url = "javascript:commitImage(" + jsString(fileUrl) + "," + jsString(imageType) + ");";
            activity.webView.loadUrl(url);
            dialog.dismiss();
        } else {
            dialog.dismiss();
            UiUtils.showResponseError(activity, apiResponse);
        }
    }

    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "/.:_-?=&,".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        sb.append('"');
        return sb.toString();
    }

}
