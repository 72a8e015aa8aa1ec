/*
 * Caches the views of one coupon row, including both background rows, the focusable container and
 * the selection bar. ProfileStatusAdapter uses it to rebind a recycled row without looking the
 * views up again.
 */
package com.briredor.qjt.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class StatusHolder {
    final ProfileStatusAdapter owner;
    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView value;
    TextView price;
    ImageView statusIcon;
    TextView label;
    RelativeLayout primaryRow;
    RelativeLayout secondaryRow;
    LinearLayout container;
    RelativeLayout selectionBar;

    StatusHolder(ProfileStatusAdapter owner) {
        this.owner = owner;
    }
}
