/*
 * Caches the icon, title and subtitle views of one TextItemAdapter row for reuse.
 */
package com.briredor.qjt.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
    final TextItemAdapter adapter;
    ImageView icon;
    TextView title;
    TextView subtitle;

    ItemHolder(TextItemAdapter adapter) {
        this.adapter = adapter;
    }
}
