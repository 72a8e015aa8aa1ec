/*
 * Error callback that only dismisses the given dialog; the exception itself is neither shown nor
 * rethrown.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.briredor.qjt.utils.ErrorCallback;

class ProfileLoadExceptionListener implements ErrorCallback {

	final Dialog dialog;
	final AddressEditFragment fragment;
	
	ProfileLoadExceptionListener(AddressEditFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onError(Exception exception) {
		dialog.dismiss();
	}
	
}
