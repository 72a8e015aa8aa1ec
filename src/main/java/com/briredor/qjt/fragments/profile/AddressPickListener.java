/*
 * Copies the picked area node into the edit fragment: its full name into the region text field and
 * the node itself into the region field.
 */
package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.views.AddressPickerItemListener;

class AddressPickListener implements AddressPickerItemListener {

	final AddressListCallback parent;
	
	AddressPickListener(AddressListCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onItemSelected(AreaNode node) {
		parent.fragment.regionText.setText(node.getFullName());
		parent.fragment.region = node;
	}
}
