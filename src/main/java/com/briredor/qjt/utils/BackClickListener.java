package com.briredor.qjt.utils;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final android.support.v7.a.u activity;

    BackClickListener(android.support.v7.a.u activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The listener holds the activity it was built with and finishes that activity on click.
        activity.finish();
    }
}
