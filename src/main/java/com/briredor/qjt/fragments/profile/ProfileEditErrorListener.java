/*
 * On a network error from its request, closes the edit fragment's progress dialog and shows a
 * toast built from the error.
 */
package com.briredor.qjt.fragments.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class ProfileEditErrorListener implements Response.ErrorListener {

	final AddressEditFragment fragment;

	ProfileEditErrorListener(AddressEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.progressDialog.dismiss();
		UiUtils.showErrorToast(fragment.getActivity(), error);
	}

}
