/*
 * Holds the view references of one cart row, including a checkbox, a Fresco image and a
 * NumberPickerEditText quantity control; it has no constructor, so whoever builds it fills each
 * field.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.views.NumberPickerEditText;

final class CartItemHolder {
    CheckBox checkBox;
    SimpleDraweeView imageView;
    RelativeLayout container;
    TextView titleView;
    TextView priceView;
    TextView subtitleView;
    NumberPickerEditText quantityPicker;
    View divider;
    TextView labelView;
    TextView countView;
    TextView detailView;
    TextView statusView;
}
