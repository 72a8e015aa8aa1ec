package com.briredor.qjt.activities.profile;

import android.view.View;

/**
 * A view given this listener does nothing on a long press.
 */
class CouponsLongClickListener implements View.OnLongClickListener {
    final CouponsInstructionsActivity activity;

    CouponsLongClickListener(CouponsInstructionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Consume every long click so the default handling does not run.
        return true;
    }
}
