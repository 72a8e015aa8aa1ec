package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.briredor.qjt.utils.UiUtils;

class AvatarUploadErrorListener implements com.a.a.x {

	final Dialog dialog;
	final ProfileOverviewFragment fragment;
	
	AvatarUploadErrorListener(ProfileOverviewFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	/**
	 * A transport error during upload ends the avatar chain: close the shared dialog and report.
	 */
	@Override
	public void a(com.a.a.ad error) {
		dialog.dismiss();
		UiUtils.showErrorToast(fragment.getActivity(), error);
	}
	
}
