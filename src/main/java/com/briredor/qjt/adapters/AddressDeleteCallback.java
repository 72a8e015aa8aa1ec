/*
 * Handles the server's reply to an address delete request made through AddressAdapter. On success
 * it sends the deleted id in a local broadcast and drops the row from the adapter's list. If
 * addresses remain, it passes the dialog to setDefaultAddress for the new first address; otherwise
 * it closes the dialog and redraws. On failure it closes the dialog and shows the server's error.
 */
package com.briredor.qjt.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.briredor.qjt.fragments.profile.AddressListFragment;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class AddressDeleteCallback implements Response.Listener<JSONObject> {
    final AddressAdapter owner;
    final String addressId;
    final int position;
    final Dialog dialog;

    AddressDeleteCallback(AddressAdapter owner, String addressId, int position, Dialog dialog) {
        this.owner = owner;
        this.addressId = addressId;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            Intent intent = new Intent("com.briredor.ACTION_ADDRESS_DELETED");
            intent.putExtra("extra_address_id", addressId);
            LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent);
            // Removes by the index captured at construction, so the adapter's list must not have
            // shifted since the delete began.
            owner.addresses.remove(position);
            // The first remaining address becomes the default one
            if (owner.addresses.size() > 0) {
                // The dialog is handed on here instead of being dismissed, so it stays open while
                // the default is reassigned.
                owner.setDefaultAddress(dialog, owner.addresses.get(0));
            } else {
                dialog.dismiss();
                owner.notifyDataSetChanged();
            }
        } else {
            dialog.dismiss();
            UiUtils.showResponseError(owner.context, apiResponse);
        }
        // Runs after every branch, so the add menu is refreshed whatever the outcome;
        // owner.fragment must be an AddressListFragment or this cast throws.
        AddressListFragment fragment = (AddressListFragment) owner.fragment;
        fragment.refreshAddMenu();
    }
}
