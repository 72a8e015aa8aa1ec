/*
 * Parcelable creator for CartEntry. The framework's createFromParcel and newArray delegate to
 * create and createArray, which call the CartEntry parcel constructor and allocate a typed array.
 */
package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CartEntryCreator implements Parcelable.Creator<CartEntry> {

    public CartEntry create(Parcel source) {
        return new CartEntry(source);
    }

    public CartEntry[] createArray(int size) {
        return new CartEntry[size];
    }

    @Override
    public CartEntry createFromParcel(Parcel source) {
        return create(source);
    }

    @Override
    public CartEntry[] newArray(int size) {
        return createArray(size);
    }
}
