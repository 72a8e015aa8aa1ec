/*
 * Handles the delete response from CartAdapter.deleteItem by closing the progress dialog. On
 * success it removes the item at the stored position from the adapter's rows, from its Dock and
 * from the selection map.
 */
package com.briredor.qjt.adapters;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.model.Dock;
import com.briredor.qjt.model.DockItem;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class DeleteSuccessListener implements Response.Listener<JSONObject> {

    final CartAdapter cartAdapter;
    final Dialog progressDialog;
    final int position;

    DeleteSuccessListener(CartAdapter cartAdapter, Dialog progressDialog, int position) {
        this.cartAdapter = cartAdapter;
        this.progressDialog = progressDialog;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        ApiResponse apiResponse = new ApiResponse(response);

        if (apiResponse.isSuccess() && cartAdapter.context != null) {
            DockItem itemRead = (DockItem) cartAdapter.getItem(position);
            String deletedKey = itemRead.getSkuKey();
            cartAdapter.removeKey(deletedKey);

            // The row is taken out of items and out of its Dock's list directly.
            // notifyDataSetChanged then rebuilds items from groups.
            final DockItem item = (DockItem) cartAdapter.items.remove(position);
            final Dock group = item.getDock();
            group.getItems().remove(item);

            // An emptied Dock is dropped from groups together with its header key. Otherwise the
            // header state is recomputed from the remaining items.
            if (group.getItems().size() == 0) {
                cartAdapter.removeKey(group.getDockId());
                cartAdapter.groups.remove(group);
            } else {
                cartAdapter.refreshGroupState(group);
            }
            cartAdapter.notifyDataSetChanged();
        } else {
            UiUtils.showResponseError(cartAdapter.context, apiResponse);
        }
    }
}
