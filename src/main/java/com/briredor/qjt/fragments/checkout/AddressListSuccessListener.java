/*
 * Handles a successful address-list response. It closes the loading dialog and empties the
 * fragment's addresses. If the response is an API-level success and the fragment is still
 * attached, it parses the response array into DockInfo entries and refreshes the adapter;
 * otherwise it shows the response error.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.model.DockInfo;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class AddressListSuccessListener implements Response.Listener<JSONObject> {

    final AddressListFragment fragment;

    final Dialog dialog;

    AddressListSuccessListener(AddressListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {

        dialog.dismiss();

        // Clearing happens before the success check, so a failed response leaves the list empty.
        fragment.addresses.clear();

        ApiResponse response = new ApiResponse(jsonObject);

        if (response.isSuccess() && fragment.getActivity() != null) {

            fragment.addresses.addAll(DockInfo.parseList(response.getArray()));

            fragment.adapter.notifyDataSetChanged();

        } else {

            // show error
            UiUtils.showResponseError(fragment.getActivity(), response);
        }
    }
}
