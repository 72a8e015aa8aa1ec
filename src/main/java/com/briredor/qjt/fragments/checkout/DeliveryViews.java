/*
 * Groups the text views that show a chosen delivery's name, phone, address, time and price.
 */
package com.briredor.qjt.fragments.checkout;

import android.widget.TextView;

public class DeliveryViews {

    TextView nameView;

    TextView phoneView;

    TextView addressView;

    TextView timeView;

    TextView priceView;
}
