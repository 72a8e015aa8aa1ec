/*
 * Consumes every long press by returning true, so the view's default long-press handling never
 * runs.
 */
package com.briredor.qjt.activities;

import android.view.View;

class WebViewLongClickListener implements View.OnLongClickListener {

    final WebViewActivity activity;

    WebViewLongClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

}
