package com.briredor.qjt.views;

import com.briredor.qjt.model.AreaNode;

/**
 * Told by AddressPickerDialog which node the user picked.
 */
public interface AddressPickerItemListener {
    void onItemSelected(AreaNode node);
}
