/*
 * Final step of an avatar change. It always closes the dialog first. On a successful API result it
 * replaces the stored account's avatar with the server URL and saves the account, overwriting the
 * local URI stored earlier.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import org.json.JSONObject;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;

class AvatarSaveSuccessListener implements Response.Listener<JSONObject> {

	final Dialog dialog;
	/**
	 * URL returned by the upload request, written into the stored account only when the save
	 * succeeds.
	 */
	final String avatarUrl;
	final ProfileOverviewFragment fragment;
	
	AvatarSaveSuccessListener(ProfileOverviewFragment fragment, Dialog dialog, String avatarUrl) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.avatarUrl = avatarUrl;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		dialog.dismiss();
		ApiResponse apiResponse = new ApiResponse(response);
		
		// On failure the stored account keeps the local image URI that onActivityResult saved.
		if (apiResponse.isSuccess()) {
			UserAccount account = AppPreferences.getAccount(fragment.getActivity());
			account.setAvatar(avatarUrl);
			AppPreferences.saveAccount(fragment.getActivity(), account);
		} else {
			// When interceptLoginExpired returns false it has taken the response, so the toast
			// appears only for other failures.
			if (NetworkUtils.interceptLoginExpired(fragment.getActivity(), apiResponse)) {
				UiUtils.showToastRes(fragment.getActivity(), R.string.load_avatar_failed);
			}
		}
	}

}
