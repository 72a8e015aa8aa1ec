/*
 * Holds the views that ProductListAdapter binds for one row; priceView shows the struck-through
 * original price, and subtitleView shows the current price.
 */
package com.briredor.qjt.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ProductListViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView priceView;
    TextView currencyView;
    TextView brandView;
    TextView discountView;
    TextView quantityView;
    SimpleDraweeView thumbnail;
    ImageView badgeIcon;
    final ProductListAdapter adapter;

    ProductListViewHolder(ProductListAdapter adapter) {
        this.adapter = adapter;
    }
}
