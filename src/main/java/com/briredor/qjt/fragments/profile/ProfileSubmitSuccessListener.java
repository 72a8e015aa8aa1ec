/*
 * Handles the submit response. The progress dialog is always closed first. A successful API result
 * then sets the host activity's result to OK and finishes it, and any other result shows the
 * response's error.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Activity;

import org.json.JSONObject;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class ProfileSubmitSuccessListener implements Response.Listener<JSONObject> {

	final AddressEditFragment fragment;
	
	ProfileSubmitSuccessListener(AddressEditFragment fragment) {    
		this.fragment = fragment;
	}
	
	@Override 
    public void onResponse(JSONObject response) {    
		fragment.progressDialog.dismiss();
		ApiResponse apiResponse = new ApiResponse(response);
		
        if (apiResponse.isSuccess()) {
        	fragment.getActivity().setResult(Activity.RESULT_OK);
        	fragment.getActivity().finish();
        } else {
        	UiUtils.showResponseError(fragment.getActivity(), apiResponse);
        }
    }
	
}
