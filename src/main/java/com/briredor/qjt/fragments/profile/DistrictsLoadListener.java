/*
 * Fills AddressListFragment's address list from a server reply, even though the class names it
 * districts. The list is cleared before the reply is checked, so a rejected reply leaves it empty.
 * A successful reply is parsed, sorted by the natural order of Address and passed to the adapter.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import com.android.volley.Response;
import com.briredor.qjt.model.Address;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class DistrictsLoadListener implements Response.Listener<JSONObject> {

    final AddressListFragment fragment;
    final Dialog progressDialog;

    DistrictsLoadListener(AddressListFragment fragment, Dialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        fragment.addresses.clear();
        ApiResponse res = new ApiResponse(response);
        fragment.addressList.setEmptyView(fragment.emptyView);
        if (res.isSuccess() && fragment.getActivity() != null) {

            List<Address> addressesFromServer = Address.parseList(res.getArray());
            fragment.addresses.addAll(addressesFromServer);
            Collections.sort(fragment.addresses);
            fragment.adapter.notifyDataSetChanged();
        } else {
            UiUtils.showResponseError(fragment.getActivity(), res);
        }
        // The add menu is refreshed on both paths, after the list has its final contents.
        fragment.refreshAddMenu();
    }
}
