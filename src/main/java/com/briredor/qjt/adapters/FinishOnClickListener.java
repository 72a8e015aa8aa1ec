/*
 * Click handler that finishes the activity showing a ZoomableImagePagerAdapter; the adapter's
 * context must be an Activity or the cast throws.
 */
package com.briredor.qjt.adapters;

import android.app.Activity;
import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final ZoomableImagePagerAdapter adapter;

    FinishOnClickListener(ZoomableImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((Activity) adapter.context).finish();
    }
}
