/*
 * Holds the name and value views of one TextPairAdapter row.
 */
package com.briredor.qjt.adapters;

import android.widget.TextView;

class TextPairViewHolder {
    TextView titleView;
    TextView valueView;
    final TextPairAdapter adapter;

    TextPairViewHolder(TextPairAdapter adapter) {
        this.adapter = adapter;
    }
}
