/*
 * Rebuilds a SelectOption through its Parcel constructor and makes typed SelectOption arrays, as
 * Parcelable unmarshalling needs.
 */
package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for SelectOption.
 */
final class OptionCreator implements Parcelable.Creator<SelectOption> {

    @Override
    public SelectOption createFromParcel(Parcel source) {
        return new SelectOption(source);
    }

    @Override
    public SelectOption[] newArray(int size) {
        return new SelectOption[size];
    }
}
