/*
 * Parcelable wrapper that carries a list of OrderItem objects between components. The list
 * constructor copies the elements into its own list. Parcelling uses writeList and readList with
 * the OrderItem class loader so the parcelled subtypes can be loaded again.
 */
package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ModelList implements Parcelable {

    public static final Creator<ModelList> CREATOR = new ModelListCreator();
    private List<OrderItem> items = new ArrayList<>();

    protected ModelList(Parcel in) {
        items = new ArrayList<>();
        in.readList(items, OrderItem.class.getClassLoader());
    }

    public ModelList(List<OrderItem> items) {
        this.items.addAll(items);
    }

    public List<OrderItem> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(items);
    }
}
