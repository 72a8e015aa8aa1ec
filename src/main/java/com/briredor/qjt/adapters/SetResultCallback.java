/*
 * Volley success callback for a set-default request. It closes the dialog, marks the target
 * address as default when the server reports success, and redraws the list in every case.
 */
package com.briredor.qjt.adapters;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.model.Address;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class SetResultCallback implements Response.Listener<JSONObject> {
    final AddressAdapter owner;
    final Dialog dialog;
    final Address target;

    SetResultCallback(AddressAdapter owner, Dialog dialog, Address target) {
        this.owner = owner;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        dialog.dismiss();
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            // Only the target's flag is set here; other addresses keep their flags until the list
            // is reloaded.
            target.setDefault(true);
        } else if (NetworkUtils.interceptLoginExpired(owner.context, apiResponse)) {
            UiUtils.showToastRes(owner.context, R.string.op_failed);
        }
        owner.notifyDataSetChanged();
    }
}
