/*
 * Caches one QuantityCartAdapter row's views; it is stored as the row's tag and reused whenever
 * that row view is recycled.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.briredor.qjt.views.NumberPickerEditText;

class CartItemRowHolder
{
    final QuantityCartAdapter owner;
    TextView titleView;
    TextView priceView;
    ToggleButton selectToggle;
    TextView tagView;
    NumberPickerEditText quantityPicker;
    View rootView;

    CartItemRowHolder(QuantityCartAdapter owner) {
        this.owner = owner;
    }
}
