/*
 * Click listener that finishes the activity it was built with; UiUtils.setupToolbar attaches it to
 * the toolbar's navigation button.
 */
package com.briredor.qjt.utils;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final AppCompatActivity activity;

    BackClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
