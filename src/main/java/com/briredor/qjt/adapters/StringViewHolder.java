/*
 * Caches a string row's label view as the recycled view's tag.
 */
package com.briredor.qjt.adapters;

import android.widget.TextView;

class StringViewHolder {
    final StringListAdapter owner;
    TextView labelView;

    StringViewHolder(StringListAdapter owner) {
        this.owner = owner;
    }
}
