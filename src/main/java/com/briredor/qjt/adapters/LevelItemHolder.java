/*
 * Caches the views of one category row, including the top and bottom sibling lines, so
 * CategoryAdapter can rebind recycled rows without lookups.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LevelItemHolder {
    final CategoryAdapter owner;
    ImageView icon;
    RelativeLayout row;
    TextView title;
    TextView count;
    View topLine;
    View bottomLine;

    LevelItemHolder(CategoryAdapter owner) {
        this.owner = owner;
    }
}
