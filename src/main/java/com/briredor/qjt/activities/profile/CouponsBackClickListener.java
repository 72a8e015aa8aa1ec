/*
 * Handles the back button of CouponsInstructionsActivity. It steps back through the web view's
 * history when there is any, and otherwise finishes the activity.
 */
package com.briredor.qjt.activities.profile;

import android.app.Activity;
import android.view.View;

class CouponsBackClickListener implements View.OnClickListener {
    final CouponsInstructionsActivity activity;

    CouponsBackClickListener(CouponsInstructionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            // In the web_style_pay style the screen closes with RESULT_CANCELED instead of
            // stepping back, even when history exists. The no-history branch finishes without
            // setting any result.
            if (activity.webStyle != null && activity.webStyle.equals("web_style_pay")) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            } else {
                activity.webView.goBack();
            }
        } else {
            activity.finish();
        }
    }
}
