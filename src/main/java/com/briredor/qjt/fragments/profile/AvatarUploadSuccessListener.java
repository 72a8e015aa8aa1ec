/*
 * First callback of an avatar change. A successful upload hands the returned URL and the
 * still-open dialog on to saveAvatarUrl. A failed one closes the dialog and shows a load-failed
 * toast.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import org.json.JSONObject;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class AvatarUploadSuccessListener implements Response.Listener<JSONObject> {

	final Dialog dialog;
	final ProfileOverviewFragment fragment;
	
	AvatarUploadSuccessListener(ProfileOverviewFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject response) {
		ApiResponse apiResponse = new ApiResponse(response);
		
		if (apiResponse.isSuccess()) {
			// optString gives an empty string when "Body" is absent, and that value is still sent
			// to be saved.
			String avatarUrl = response.optString("Body");
			
			fragment.saveAvatarUrl(avatarUrl, dialog);
		} else {
			dialog.dismiss();
			UiUtils.showToastRes(fragment.getActivity(), R.string.load_avatar_failed);
		}
	}
	
}
