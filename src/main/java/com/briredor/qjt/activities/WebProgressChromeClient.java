/*
 * Mirrors page load progress on the activity's progress bar. The bar is made visible and updated
 * for any value below 100, and hidden once progress reaches 100, so each new load shows it again.
 */
package com.briredor.qjt.activities;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebProgressChromeClient extends WebChromeClient {

    final WebViewActivity activity;

    public WebProgressChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress < 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        activity.progressBar.setProgress(progress);
        if (progress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

}
