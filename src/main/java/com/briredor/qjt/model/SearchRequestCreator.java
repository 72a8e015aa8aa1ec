package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for SearchRequest. createFromParcel calls create, which runs the protected
 * parcel constructor, and newArray calls createArray to allocate a SearchRequest array.
 */
final class SearchRequestCreator implements Parcelable.Creator<SearchRequest> {

    public SearchRequest create(Parcel source) {
        return new SearchRequest(source);
    }

    public SearchRequest[] createArray(int size) {
        return new SearchRequest[size];
    }

    @Override
    public SearchRequest createFromParcel(Parcel source) {
        return create(source);
    }

    @Override
    public SearchRequest[] newArray(int size) {
        return createArray(size);
    }
}
