/*
 * Groups the cart lines for one dock, parsed from the shoppingCart array of a dock JSON object.
 * Each DockItem gets a back-reference to this dock, which its SKU key and last-in-dock check rely
 * on.
 */
package com.briredor.qjt.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Dock {
    private String dockId;
    private String dockName;
    private ArrayList<DockItem> items = new ArrayList<>();

    public Dock() {
    }

    public Dock(JSONObject json) {
        dockId = json.optString("dockId");
        dockName = json.optString("dockName");

        JSONArray cart = json.optJSONArray("shoppingCart");
        if (cart != null) {
            for (int i = 0, n = cart.length(); i < n; i++) {
                DockItem item = new DockItem(cart.optJSONObject(i));
                // The dock is set on each item before it is added, so the item can read this
                // dock's id and item list.
                item.setDock(this);
                items.add(item);
            }
        }
    }

    public String getDockId() {
        return dockId;
    }

    public void setDockId(String dockId) {
        this.dockId = dockId;
    }

    public ArrayList<DockItem> getItems() {
        return items;
    }
}
