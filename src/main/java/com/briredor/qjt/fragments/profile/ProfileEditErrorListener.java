package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.utils.UiUtils;

class ProfileEditErrorListener implements com.a.a.x {

	final AddressEditFragment fragment;

	ProfileEditErrorListener(AddressEditFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Edit request failed in transport: close the progress dialog, then report the error.
	 */
	@Override
	public void a(com.a.a.ad error) {
		fragment.progressDialog.dismiss();
		UiUtils.showErrorToast(fragment.getActivity(), error);
	}

}
