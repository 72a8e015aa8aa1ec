/*
 * Caches the child views of one OrderAdapter row.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RowHolder {

    /**
     * The owning adapter, set once at construction.
     */
    final OrderAdapter adapter;

    TextView title;
    TextView subtitle;
    ImageView checkIcon;

    View detailsView;
    TextView priceView;
    TextView quantityView;
    TextView statusView;

    RowHolder(OrderAdapter adapter) {
        this.adapter = adapter;
    }
}
