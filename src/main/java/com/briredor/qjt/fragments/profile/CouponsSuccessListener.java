/*
 * Volley success handler that parses the server's answer as a list of addresses and stores each
 * one flagged as default through AppPreferences. It does nothing when the answer is not a success
 * or when the fragment is no longer attached to an activity.
 */
package com.briredor.qjt.fragments.profile;

import com.android.volley.Response;
import com.briredor.qjt.model.Address;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;

import org.json.JSONObject;

import java.util.List;

class CouponsSuccessListener implements Response.Listener<JSONObject> {

    final ProfileFragment fragment;

    CouponsSuccessListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        ApiResponse result = new ApiResponse(response);

        if (result.isSuccess() && fragment.getActivity() != null) {
            List<Address> addresses = Address.parseList(result.getArray());

            for (Address data : addresses) {
                if (data.isDefault()) {
                    AppPreferences.saveDefaultAddress(fragment.getActivity(), data);
                }
            }
        }
    }

}
