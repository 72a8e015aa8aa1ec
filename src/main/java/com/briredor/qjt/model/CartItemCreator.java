/*
 * Builds a CartItem from a Parcel through its protected constructor, which reads the fields back
 * in the order writeToParcel wrote them.
 */
package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CartItemCreator implements Parcelable.Creator<CartItem> {
    @Override
    public CartItem createFromParcel(Parcel in) {
        return new CartItem(in);
    }

    @Override
    public CartItem[] newArray(int size) {
        return new CartItem[size];
    }
}
