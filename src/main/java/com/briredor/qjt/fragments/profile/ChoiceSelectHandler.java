/*
 * Applies an area chosen in the picker: it shows the area's full name in the owner's label,
 * records it as the owner's region and calls the owner's submit.
 */
package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.views.AddressPickerItemListener;

class ChoiceSelectHandler implements AddressPickerItemListener {
    final ChoiceLoadCallback parent;

    ChoiceSelectHandler(ChoiceLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(AreaNode node) {
        parent.owner.views.selectedLabel.setText((node.getFullName()));
        parent.owner.region = node;
        parent.owner.submit();
    }
}
