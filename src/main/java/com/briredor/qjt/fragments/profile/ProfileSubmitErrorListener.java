package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.utils.UiUtils;

class ProfileSubmitErrorListener implements com.a.a.x {

	final AddressEditFragment fragment;
	
	ProfileSubmitErrorListener(AddressEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.ad error) {
		// Transport failure: close the dialog and keep the form for another try.
		fragment.progressDialog.dismiss();
		UiUtils.showErrorToast(fragment.getActivity(), error);
	}
	
}
