/*
 * Caches a group row's title view; it is reused as the recycled view's tag.
 */
package com.briredor.qjt.adapters;

import android.widget.TextView;

class CategoryGroupHolder {
    final CategoryExpandableAdapter owner;
    TextView titleView;

    CategoryGroupHolder(CategoryExpandableAdapter owner) {
        this.owner = owner;
    }
}
