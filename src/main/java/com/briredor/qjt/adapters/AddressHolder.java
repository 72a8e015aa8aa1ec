/*
 * Caches the child views of one address row, so AddressAdapter2 can rebind a recycled row without
 * repeated lookups.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AddressHolder {
    final AddressAdapter2 owner;
    TextView name;
    TextView phone;
    TextView idNumber;
    TextView defaultBadge;
    ImageView checkMark;
    ImageView editButton;
    View divider;
    View lastDivider;

    AddressHolder(AddressAdapter2 owner) {
        this.owner = owner;
    }
}
