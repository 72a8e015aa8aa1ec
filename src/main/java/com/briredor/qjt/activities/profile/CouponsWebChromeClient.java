/*
 * Mirrors the web view's load progress onto the activity's progress bar, showing the bar while a
 * page loads and hiding it once progress reaches 100.
 */
package com.briredor.qjt.activities.profile;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CouponsWebChromeClient extends WebChromeClient {
    final CouponsInstructionsActivity activity;

    public CouponsWebChromeClient(CouponsInstructionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Making the bar visible before setting progress lets it reappear when a new load begins
        // after an earlier one hid it, for example progress 10 arriving after a 100.
        if (progress < 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        activity.progressBar.setProgress(progress);
        if (progress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
