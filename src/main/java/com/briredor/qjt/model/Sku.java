/*
 * Holds one purchasable variant of a product, built only through parseList from a JSON array. Each
 * variant carries a price, an image, a stock count, a stock id, its spec attributes and a purchase
 * limit.
 */
package com.briredor.qjt.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sku {
    private String stockId;
    private ArrayList<SpecAttribute> attributes;

    private String image;
    private double price;
    private int stock;
    private int purchaseLimit;

    private Sku(JSONObject json) {
        // optDouble yields NaN when the price is missing.
        price = json.optDouble("price");
        image = json.optString("skuImage");
        stock = json.optInt("stockCount");
        stockId = json.optString("stockId");
        attributes = SpecAttribute.parseList(json.optJSONArray("attributes"));
        purchaseLimit = json.optInt("purchaseNum");
        // 0 means no purchase limit
        if (purchaseLimit == 0) {
            purchaseLimit = Integer.MAX_VALUE;
        }
    }

    public static ArrayList<Sku> parseList(JSONArray json) {
        // A null array gives an empty list, so callers need not check for null.
        if (json == null) {
            return new ArrayList<>();
        }
        ArrayList<Sku> result = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            result.add(new Sku(json.optJSONObject(i)));
        }
        return result;
    }

    public double getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public int getStock() {
        return stock;
    }

    public boolean isSoldOut() {
        // Only a stock of exactly 0 counts as sold out, and SkuSelector skips such a variant.
        return stock == 0;
    }

    public String getStockId() {
        return stockId;
    }

    public ArrayList<SpecAttribute> getAttributes() {
        return attributes;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }
}
