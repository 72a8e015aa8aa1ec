package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.briredor.qjt.utils.UiUtils;

class AvatarSaveErrorListener implements com.a.a.x {

	final Dialog dialog;
	final ProfileOverviewFragment fragment;
	
	AvatarSaveErrorListener(ProfileOverviewFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void a(com.a.a.ad error) {
		// The locally stored avatar stays as the cropped file URI, since the save never succeeded.
		dialog.dismiss();
		UiUtils.showErrorToast(fragment.getActivity(), error);
	}

}
