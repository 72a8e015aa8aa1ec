/*
 * Holds the views of one ProductQuantityAdapter row. showEditor toggles quantityPicker against
 * addButton and selectLabel, and editorContainer is swapped with emptyLabel when the entry has no
 * stock.
 */
package com.briredor.qjt.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briredor.qjt.views.NumberPickerEditText;

class ProductViewHolder2 {
    TextView nameView;
    ImageView addButton;
    NumberPickerEditText quantityPicker;
    TextView priceView;
    RelativeLayout editorContainer;
    TextView emptyLabel;
    TextView quantityLabelView;
    TextView selectLabel;
    final ProductQuantityAdapter adapter;

    ProductViewHolder2(ProductQuantityAdapter adapter) {
        this.adapter = adapter;
    }
}
