package com.briredor.qjt.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A followed product, read from the array of UserCareInfo.GetUserCareProductList. id is the
 * follow record that DeleteUserCareProductList takes, itemId the product it points at. Every row
 * carries the total number of followed products.
 */
public class Item {
    private String id;
    private String itemId;
    private String name;
    private String image;
    private double price;
    private int stock;
    private boolean onShelf;
    private boolean specialPrice;
    private int totalCount;

    public Item(JSONObject json) {
        id = json.optString("id");
        itemId = json.optString("itemId");
        name = json.optString("name");
        image = json.optString("image");
        price = json.optDouble("price");
        stock = json.optInt("stockCount");
        onShelf = json.optBoolean("onShelf");
        specialPrice = json.optBoolean("specialPrice");
        totalCount = json.optInt("totalCount");
    }

    /**
     * Elements that are not JSON objects are skipped.
     */
    public static ArrayList<Item> parseList(JSONArray array) {
        ArrayList<Item> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                result.add(new Item(json));
            }
        }
        return result;
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public boolean isOnShelf() {
        return onShelf;
    }

    /**
     * A product taken off sale cannot be opened.
     */
    public boolean isAvailable() {
        return isOnShelf();
    }

    public boolean isSpecialPrice() {
        return specialPrice;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
