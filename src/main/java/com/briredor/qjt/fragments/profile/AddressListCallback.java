/*
 * Takes loaded area nodes and, only while the loading dialog is still open, swaps that dialog for
 * an address picker. The picker's selection and dismissal listeners write back into the edit
 * fragment.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.utils.DockListCallback;
import com.briredor.qjt.views.AddressPickerDialog;

import java.util.List;

class AddressListCallback implements DockListCallback {

	final Dialog dialog;
	final AddressEditFragment fragment;
	
	AddressListCallback(AddressEditFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override public void onDocksLoaded(List<AreaNode> nodes) {
		// If the loading dialog was already closed, the result is dropped and no picker opens.
		if (dialog.isShowing()) {
			//选择地址
			fragment.regionDialog = new AddressPickerDialog(fragment.getActivity());
			fragment.regionDialog.setItems(nodes);
			fragment.regionDialog.setItemListener(new AddressPickListener(this));
			fragment.regionDialog.setOnDismissListener(new ClearPickerOnDismissListener(this));
			fragment.regionDialog.show();
			dialog.dismiss();
		}
	}
}
