/*
 * Holder for the status icon, the message and the two optional rows that
 * VerifyStatusFragment.showStatus toggles.
 */
package com.briredor.qjt.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class VerifyStatusViews {

    ImageView icon;
    TextView message;
    View actionRow;
    View detailRow;
    TextView detailText;
}
