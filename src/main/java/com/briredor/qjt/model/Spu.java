/*
 * Turns each JSON object of the SPU array into a Spu with its id, title, factory, prices, sold
 * count, trade type, gift flag and discount flag. The getters only return the fields read once in
 * the constructor, and nothing changes them afterwards.
 */
package com.briredor.qjt.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Row of the SPU list, read from the "SpuOutput" array of Product.QuerySpu (the same array that
 * SpuItem reads for the dock page).
 */
public class Spu {
    private String itemId;
    private String name;
    private String image;
    private String factory;
    private double sellPrice;
    private double originPrice;
    private int saleCount;
    private String tradeType;
    private boolean gift;
    private boolean discount;

    public Spu(JSONObject json) {
        itemId = json.optString("itemId");
        name = json.optString("name");
        image = json.optString("image");
        factory = json.optString("factory");
        // optDouble with no fallback gives NaN when the key is missing or is not a number, so
        // either price can be NaN rather than 0.
        sellPrice = json.optDouble("sellPrice");
        originPrice = json.optDouble("originPrice");
        // Missing numbers and flags fall back to 0 and false, and missing strings fall back to the
        // empty string.
        saleCount = json.optInt("saleCount");
        tradeType = json.optString("tradeType");
        gift = json.optBoolean("isGift");
        discount = json.optBoolean("isDiscount");
    }

    /**
     * Elements that are not JSON objects are skipped.
     */
    public static ArrayList<Spu> fromJsonArray(JSONArray array) {
        ArrayList<Spu> result = new ArrayList<>();
        // Every index is visited, but an element that is not an object, such as a plain string at
        // index 3, adds nothing, so list positions need not match array indices.
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                result.add(new Spu(json));
            }
        }
        return result;
    }

    public String getId() {
        return itemId;
    }

    public String getTitle() {
        return name;
    }

    public String getFactory() {
        return factory;
    }

    public String getImageUrl() {
        return image;
    }

    public double getPrice() {
        return sellPrice;
    }

    public double getOriginalPrice() {
        return originPrice;
    }

    public int getSoldCount() {
        return saleCount;
    }

    /**
     * "1" trade, "2" international, "3" global; never null.
     */
    public String getTradeType() {
        return tradeType;
    }

    public boolean isGift() {
        return gift;
    }

    public boolean hasDiscount() {
        return discount;
    }
}
