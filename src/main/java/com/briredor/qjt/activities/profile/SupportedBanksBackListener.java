/*
 * Navigation click handler for SupportedBanksActivity's toolbar; it finishes the activity without
 * setting any result.
 */
package com.briredor.qjt.activities.profile;

import android.view.View;

class SupportedBanksBackListener implements View.OnClickListener {
    final SupportedBanksActivity activity;

    SupportedBanksBackListener(SupportedBanksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
