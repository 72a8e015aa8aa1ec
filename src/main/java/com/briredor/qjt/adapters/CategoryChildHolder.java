/*
 * Holds one category child row's title and check-box flow, plus whether that flow is shown;
 * ExpandToggleListener flips the flag.
 */
package com.briredor.qjt.adapters;

import android.widget.TextView;

import com.briredor.qjt.views.QJTFlowLayout;

public class CategoryChildHolder {
    public TextView titleView;
    public QJTFlowLayout flowLayout;
    public boolean expanded;
    final CategoryExpandableAdapter owner;

    public CategoryChildHolder(CategoryExpandableAdapter owner) {
        this.owner = owner;
    }
}
