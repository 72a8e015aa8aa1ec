/*
 * Parcelable creator for CartProduct. createFromParcel calls create, which runs the protected
 * parcel constructor, and newArray calls createArray to allocate a CartProduct array.
 */
package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CartProductCreator implements Parcelable.Creator<CartProduct> {

    public CartProduct create(Parcel source) {
        return new CartProduct(source);
    }

    public CartProduct[] createArray(int size) {
        return new CartProduct[size];
    }

    @Override
    public CartProduct createFromParcel(Parcel source) {
        return create(source);
    }

    @Override
    public CartProduct[] newArray(int size) {
        return createArray(size);
    }
}
