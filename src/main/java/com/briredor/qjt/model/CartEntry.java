package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A SKU that can be put into the local ShoppingCart, read from the "SkuOutput" array of
 * Product.QuerySku. The stock id is the SKU's id, and it is also the key of the cart and of the
 * selection cart.
 */
public class CartEntry implements Parcelable {

    public static final Creator<CartEntry> CREATOR = new CartEntryCreator();

    private String id;
    private String name;
    private String image;
    private double price;
    private double originalPrice;
    private int stock;
    private int purchaseLimit;
    private String tradeType;
    private boolean gift;
    private int status;
    private String categoryId;

    private CartEntry() {
    }

    /**
     * The read order must match writeToParcel.
     */
    protected CartEntry(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        price = in.readDouble();
        originalPrice = in.readDouble();
        stock = in.readInt();
        purchaseLimit = in.readInt();
        tradeType = in.readString();
        gift = in.readInt() == 1;
        status = in.readInt();
        categoryId = in.readString();
    }

    /**
     * purchaseNum 0 means no limit (LimitIndicator ignores a maximum of 0 or less). Status 1 is on
     * sale, as for the server cart lines.
     */
    public CartEntry(JSONObject json) {
        id = json.optString("stockId");
        name = json.optString("name");
        image = json.optString("image");
        price = json.optDouble("price", 0);
        originalPrice = json.optDouble("originalPrice", 0);
        stock = json.optInt("stockCount");
        purchaseLimit = json.optInt("purchaseNum");
        tradeType = json.optString("tradeType");
        gift = json.optBoolean("isGift");
        status = json.optInt("status", 1);
        categoryId = json.optString("categoryId", null);
    }

    public static CartEntry copyOf(CartEntry entry) {
        CartEntry copy = new CartEntry();
        copy.id = entry.id;
        copy.name = entry.name;
        copy.image = entry.image;
        copy.price = entry.price;
        copy.originalPrice = entry.originalPrice;
        copy.stock = entry.stock;
        copy.purchaseLimit = entry.purchaseLimit;
        copy.tradeType = entry.tradeType;
        copy.gift = entry.gift;
        copy.status = entry.status;
        copy.categoryId = entry.categoryId;
        return copy;
    }

    /**
     * A null array gives an empty list; elements that are not objects are skipped.
     */
    public static ArrayList<CartEntry> fromJsonArray(JSONArray array) {
        ArrayList<CartEntry> result = new ArrayList<>();
        if (array == null) {
            return result;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                result.add(new CartEntry(json));
            }
        }
        return result;
    }

    /**
     * The stock id of the SKU.
     */
    public String getId() {
        return id;
    }

    /**
     * Key of the selection cart: the stock id.
     */
    public String getKey() {
        return id;
    }

    /**
     * Key of the ShoppingCart: the stock id, so ShoppingCart.getItem(getId()) finds the line.
     */
    public String getCode() {
        return id;
    }

    /**
     * The category the entry was listed under; ShoppingCart.countOf counts the badges with it.
     */
    public String getProductId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getStock() {
        return stock;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }

    /**
     * "1" trade, "2" international, "3" global; never null.
     */
    public String getTradeType() {
        return tradeType == null ? "" : tradeType;
    }

    public boolean isGift() {
        return gift;
    }

    public boolean isPurchasable() {
        return status == 1;
    }

    public boolean isOutOfStock() {
        return stock <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeDouble(price);
        dest.writeDouble(originalPrice);
        dest.writeInt(stock);
        dest.writeInt(purchaseLimit);
        dest.writeString(tradeType);
        dest.writeInt(gift ? 1 : 0);
        dest.writeInt(status);
        dest.writeString(categoryId);
    }
}
