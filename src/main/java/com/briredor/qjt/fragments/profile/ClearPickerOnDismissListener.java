/*
 * Clears the edit fragment's picker reference when the picker closes, so the fragment no longer
 * holds a closed dialog.
 */
package com.briredor.qjt.fragments.profile;

import android.content.DialogInterface;

class ClearPickerOnDismissListener implements DialogInterface.OnDismissListener {

	final AddressListCallback parent;
	
	ClearPickerOnDismissListener(AddressListCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		parent.fragment.regionDialog = null;
	}
	
}
