/*
 * Closes the image pager's activity on tap. If the adapter's openMainOnClose flag is set, it first
 * starts MainActivity.
 */
package com.briredor.qjt.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.briredor.qjt.activities.MainActivity;

class ImagePagerClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;

    ImagePagerClickListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Both branches cast the context to Activity, so the adapter must be built with an
        // Activity context.
        if (adapter.openMainOnClose) {
            adapter.context.startActivity(new Intent(adapter.context, MainActivity.class));
            Activity activity = (Activity) adapter.context;
            activity.finish();
        } else {
            ((Activity) adapter.context).finish();
        }
    }
}
