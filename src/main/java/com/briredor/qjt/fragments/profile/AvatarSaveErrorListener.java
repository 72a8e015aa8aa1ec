/*
 * Handles a failed avatar-save request by closing the dialog carried over from the upload step and
 * showing a toast built from the network error.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class AvatarSaveErrorListener implements Response.ErrorListener {

	final Dialog dialog;
	final ProfileOverviewFragment fragment;
	
	AvatarSaveErrorListener(ProfileOverviewFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		UiUtils.showErrorToast(fragment.getActivity(), error);
	}

}
