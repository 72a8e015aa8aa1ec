/*
 * Rebuilds Pager objects and arrays from a Parcel; the raw Creator methods return Object and
 * delegate to the typed create and createArray.
 */
package com.briredor.qjt.common;

import android.os.Parcel;
import android.os.Parcelable;

final class PagerCreator implements Parcelable.Creator {
    public Pager create(Parcel source) {
        return new Pager(source);
    }

    public Pager[] createArray(int size) {
        return new Pager[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return create(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

}
