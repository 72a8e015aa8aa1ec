/*
 * One cart line inside a dock, parsed from JSON, with checks that decide whether it can be bought.
 * It must be on sale (status 1), have stock covering the requested count and stay within the
 * purchase limit. To be selectable it must also not be on a store-wide special or at an exclusive
 * price. The dock back-reference, which Dock sets after construction, is needed by getSkuKey and
 * isLastInDock.
 */
package com.briredor.qjt.model;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import com.briredor.qjt.utils.JsonUtils;

public class DockItem {
    private String attributeDescription;
    private int count;
    private String image;
    private String name;
    private double originalPrice;
    private double price;
    private int status;
    private int stockCount;
    private String stockId;
    private String itemId;
    private int purchaseLimit;
    private List<String> skuDescription;
    private boolean allSpecial;
    private boolean exclusivePrice;

    /**
     * Null until setDock is called; getSkuKey and isLastInDock dereference it.
     */
    private Dock dock;

    public DockItem(JSONObject json) {
        attributeDescription = json.optString("attributeDescription");
        count = json.optInt("count");
        image = json.optString("image");
        name = json.optString("name");
        originalPrice = json.optDouble("originalPrice");
        price = json.optDouble("price");
        status = json.optInt("status");
        stockCount = json.optInt("stockCount");
        stockId = json.optString("stockId");
        itemId = json.optString("itemId");
        skuDescription = JsonUtils.toStringList(json.optJSONArray("skuDescription"));
        allSpecial = json.optBoolean("allSpecial");
        exclusivePrice = json.optBoolean("exclusivePrice");

        // a non-positive purchase limit means no limit
        purchaseLimit = json.optInt("purchaseNum");
        // Example: purchaseNum 0 or a missing key becomes Integer.MAX_VALUE, so isOverLimit is
        // false for any count.
        if (purchaseLimit <= 0) purchaseLimit = Integer.MAX_VALUE;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDock(Dock dock) {
        this.dock = dock;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOnSale() {
        return status == 1;
    }

    // true when the stock cannot cover the requested count
    public boolean isInStock() {
        // Example: stockCount 3 with count 5 gives true, as does stockCount 0 with count 0;
        // stockCount 5 with count 3 gives false.
        return stockCount < count || stockCount == 0;
    }

    public boolean isAvailable() {
        // A line counts as available only when isInStock is false, meaning stock covers the count.
        return isOnSale() && !isInStock() && !isOverLimit();
    }

    /**
     * Lines on a store-wide special or at an exclusive price cannot be checked out from the cart.
     */
    public boolean isSelectable() {
        return isAvailable() && !allSpecial && !exclusivePrice;
    }

    public boolean isAllSpecial() {
        return allSpecial;
    }

    public boolean hasExclusivePrice() {
        return exclusivePrice;
    }

    public int getStockCount() {
        return stockCount;
    }

    public String getStockId() {
        return stockId;
    }

    public String getSkuKey() {
        // Joins dock id and stock id, so dock "7" and stock "42" give "7-42", and the same stock
        // in two docks gets two distinct keys.
        return getDock().getDockId() + "-" + getStockId();
    }

    public String getItemId() {
        return itemId;
    }

    public Dock getDock() {
        return dock;
    }

    public boolean isLastInDock() {
        List<DockItem> items = dock.getItems();
        // DockItem does not override equals, so this is an identity check against the dock's final
        // item.
        return this.equals(items.get(items.size() - 1));
    }

    public String getSkuText() {
        // Joins the SKU description parts with a full-width semicolon.
        return TextUtils.join("；", skuDescription);
    }

    public boolean isOverLimit() {
        // The check is strict, so a count equal to the limit is allowed: limit 2 with count 2 is
        // not over.
        return purchaseLimit < count;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }
}
