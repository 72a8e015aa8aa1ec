/*
 * Volley success callback that closes the dialog and, when the server reports success and the
 * adapter still has a context, reloads the fragment's address list. Otherwise it lets
 * NetworkUtils.interceptLoginExpired inspect the response and shows a toast when that returns
 * true.
 */
package com.briredor.qjt.adapters;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.fragments.profile.AddressListFragment;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class ProfileRefreshCallback implements Response.Listener<JSONObject> {
    final AddressAdapter owner;
    final Dialog dialog;

    ProfileRefreshCallback(AddressAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        dialog.dismiss();
        ApiResponse result = new ApiResponse(response);
        if (result.isSuccess() && owner.context != null) {
            // owner.fragment must be an AddressListFragment or this cast throws.
            AddressListFragment addressFragment = (AddressListFragment) owner.fragment;
            addressFragment.loadAddresses();
        } else if (NetworkUtils.interceptLoginExpired(owner.context, result)) {
            UiUtils.showToastRes(owner.context, 2131165721);
        }
    }
}
