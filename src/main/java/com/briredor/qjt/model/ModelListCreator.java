package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for ModelList. createFromParcel delegates to create, which runs the parcel
 * constructor, and newArray delegates to createArray for a typed array.
 */
final class ModelListCreator implements Parcelable.Creator<ModelList> {

    public ModelList create(Parcel source) {
        return new ModelList(source);
    }

    public ModelList[] createArray(int size) {
        return new ModelList[size];
    }

    @Override
    public ModelList createFromParcel(Parcel source) {
        return create(source);
    }

    @Override
    public ModelList[] newArray(int size) {
        return createArray(size);
    }
}
