/*
 * Holds the views of one address row, plus the AddressAdapter that owns it, so the row can be
 * rebound without looking its views up again.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class AddressItemHolder {
    TextView tagView;
    TextView nameView;
    TextView phoneView;
    TextView addressView;
    CheckBox defaultCheckBox;
    View topDivider;
    View bottomDivider;
    ImageView iconView;
    final AddressAdapter owner;

    AddressItemHolder(AddressAdapter owner) {
        this.owner = owner;
    }
}
