/*
 * Routes a click on the view it is attached to into WebViewActivity.handleBack.
 */
package com.briredor.qjt.activities;

import android.view.View;

class WebViewClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    WebViewClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBack();
    }

}
