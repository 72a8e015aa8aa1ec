package com.briredor.qjt.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A self-pick store offered at checkout (Coupon.GetStoreInfoList). OrderAdapter shows the name as
 * the row title and the address as its subtitle. Kept Gson-friendly: it travels as JSON in
 * extra_picked_address.
 */
public class DockInfo {

    private String id;
    private String name;
    private String address;
    /**
     * Opening hours as "HH:mm".
     */
    private String startTime;
    private String endTime;
    private String price;
    private String status;
    private int quantity;
    private int totalQuantity;

    public DockInfo(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        address = json.optString("address");
        startTime = json.optString("startTime");
        endTime = json.optString("endTime");
        price = json.optString("price");
        status = json.optString("status");
        quantity = json.optInt("quantity");
        totalQuantity = json.optInt("totalQuantity");
    }

    /**
     * A null array gives an empty list; elements that are not objects are skipped.
     */
    public static List<DockInfo> parseList(JSONArray array) {
        List<DockInfo> result = new ArrayList<>();
        if (array == null) {
            return result;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                result.add(new DockInfo(json));
            }
        }
        return result;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return name;
    }

    public String getSubtitle() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }
}
