/*
 * Handles a failed avatar upload by closing the dialog that uploadAvatar showed and showing a
 * toast for the network error; no save request follows.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class AvatarUploadErrorListener implements Response.ErrorListener {

	final Dialog dialog;
	final ProfileOverviewFragment fragment;
	
	AvatarUploadErrorListener(ProfileOverviewFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		UiUtils.showErrorToast(fragment.getActivity(), error);
	}
	
}
