/*
 * Handles the order-info reply started by ConfirmOrderRunnable. On success it turns each entry of
 * the reply's "shoppingCart" array into a DockItem tied to the currently stored dock, then sends
 * all of them in one add-to-cart request; on failure it shows the response error. The same dialog
 * is dismissed when the reply arrives and shown again while the cart request runs, and it reaches
 * the cart callbacks through this listener.
 */
package com.briredor.qjt.activities;

import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.model.Dock;
import com.briredor.qjt.model.DockItem;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ConfirmOrderResponseListener implements Response.Listener<JSONObject> {

    /**
     * Owner of the request; its bridge supplies the activity used for preferences and error
     * display.
     */
    final ConfirmOrderRunnable parent;
    final Dialog dialog;

    ConfirmOrderResponseListener(ConfirmOrderRunnable parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        dialog.dismiss();
        ApiResponse resp = new ApiResponse(response);
        if (resp.isSuccess()) {
            List<DockItem> items = new ArrayList<>();
            JSONArray orderItems = resp.getData().optJSONArray("shoppingCart");
            for (int i = 0; i < orderItems.length(); i++) {
                JSONObject object = orderItems.optJSONObject(i);
                DockItem dockItem = new DockItem(object);
                Dock dock = new Dock();
                // Each item gets a fresh Dock that carries only the stored dock id, which is read
                // again for every item.
                dock.setDockId(AppPreferences.getDock(parent.bridge.activity).getDockId());
                dockItem.setDock(dock);
                items.add(dockItem);
            }
            // Shown again so the spinner covers the second request as well.
            dialog.show();
            String phone = AppPreferences.getAccountPhone(parent.bridge.activity);
            Response.Listener<JSONObject> listener = new CartResponseListener(this);
            Response.ErrorListener errorListener = new CartErrorListener(this);
            ApiRequests.addShoppingCartItems(phone, items, listener, errorListener);
        } else {
            UiUtils.showResponseError(parent.bridge.activity, resp);
        }
    }

}
