/*
 * Cart line that can be built empty and filled through setters, parsed from JSON, or passed
 * between Android components as a Parcelable. A parcel is read back by position, so writeToParcel
 * and the parcel constructor must keep the same field order: id, dockName, name,
 * attributeDescription, image, price, count. The JSON constructor never sets id, so setId is the
 * only way to give a parsed product one.
 */
package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class CartProduct extends OrderItem implements Parcelable {

    public static final Creator<CartProduct> CREATOR = new CartProductCreator();
    private String name;
    private String image;
    private double price;
    private int count;
    private String id;
    private String dockName;
    private String attributeDescription;

    public CartProduct() {
    }

    protected CartProduct(Parcel in) {
        id = in.readString();
        dockName = in.readString();
        name = in.readString();
        attributeDescription = in.readString();
        image = in.readString();
        price = in.readDouble();
        count = in.readInt();
    }

    public CartProduct(JSONObject json) {
        name = json.optString("name");
        attributeDescription = json.optString("attributeDescription");
        image = json.optString("image");
        // A missing price reads as NaN from optDouble, while a missing count reads as 0.
        price = json.optDouble("price");
        count = json.optInt("count");
        dockName = json.optString("dockName");
    }

    /**
     * Type code 2 marks this OrderItem subtype; SearchHistory returns 1.
     */
    @Override
    public int getType() {
        return 2;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDockName(String dockName) {
        this.dockName = dockName;
    }

    public String getDockName() {
        return dockName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAttributeDescription(String description) {
        this.attributeDescription = description;
    }

    public String getAttributeDescription() {
        return attributeDescription;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImage() {
        return image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    /**
     * The order here must mirror the Parcel constructor; a new field has to be added at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(dockName);
        dest.writeString(name);
        dest.writeString(attributeDescription);
        dest.writeString(image);
        dest.writeDouble(price);
        dest.writeInt(count);
    }
}
