/*
 * Holds references to the views of a number-picker row, with no logic; the package-private fields
 * are read and written directly and stay null until set.
 */
package com.briredor.qjt.fragments.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briredor.qjt.views.NumberPickerEditText;

public class NumberPickerHolder {
    NumberPickerEditText numberPicker;
    View dividerA;
    RelativeLayout rootLayout;
    TextView titleView;
    TextView subtitleView;
    ImageView iconView;
    View dividerB;
    LinearLayout containerLayout;
    View dividerC;
    TextView labelView;
    View bottomDivider;
}
