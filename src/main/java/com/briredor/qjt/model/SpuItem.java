/*
 * Product summary with an id, an image, a name and two prices, parsed from JSON. parseList reads
 * the SpuOutput array from a response object and builds items in order, skipping entries that are
 * not JSON objects.
 */
package com.briredor.qjt.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpuItem {
    private String itemId;
    private String image;
    private String name;
    private double sellPrice;
    private double originPrice;

    public SpuItem(JSONObject json) {
        itemId = json.optString("itemId");
        image = json.optString("image");
        name = json.optString("name");
        // Missing prices read as NaN from optDouble rather than 0.
        sellPrice = json.optDouble("sellPrice");
        originPrice = json.optDouble("originPrice");
    }

    public static ArrayList<SpuItem> parseList(JSONObject json) {
        // Precondition: json must hold a SpuOutput array, since its length is read without a null
        // check.
        JSONArray items = json.optJSONArray("SpuOutput");
        ArrayList<SpuItem> list = new ArrayList<>();
        int length = items.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                list.add(new SpuItem(item));
            }
        }
        return list;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public String getItemId() {
        return itemId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public double getSellPrice() {
        return sellPrice;
    }
}
