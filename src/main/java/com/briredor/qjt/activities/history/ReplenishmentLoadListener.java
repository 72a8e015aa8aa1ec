/*
 * Receives the quick-order list and closes the dialog. On success it replaces the activity's items
 * with the entries parsed from the response array and notifies the adapter; otherwise it shows the
 * server's message.
 */
package com.briredor.qjt.activities.history;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.model.CartEntry;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

/**
 * Fills the replenishment list from the response's array; a failed response shows its message
 * and leaves the list empty.
 */
class ReplenishmentLoadListener implements Response.Listener<JSONObject> {
    final ReplenishmentActivity activity;
    final Dialog dialog;

    ReplenishmentLoadListener(ReplenishmentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        dialog.dismiss();
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            // Cleared and refilled in place because the adapter holds this same list instance.
            activity.items.clear();
            activity.items.addAll(CartEntry.fromJsonArray(apiResponse.getArray()));
            activity.adapter.notifyDataSetChanged();
        } else {
            UiUtils.showResponseError(activity, apiResponse);
        }
        // The empty view is attached only after an answer arrives, success or not, so the empty
        // message does not show while loading.
        activity.listView.setEmptyView(activity.findViewById(R.id.fragment_replenishment_empty_view));
    }
}
