package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for SearchHistory. createFromParcel calls create, which runs the protected
 * parcel constructor, and newArray calls createArray to allocate a SearchHistory array.
 */
final class SearchHistoryCreator implements Parcelable.Creator<SearchHistory> {

    public SearchHistory create(Parcel source) {
        return new SearchHistory(source);
    }

    public SearchHistory[] createArray(int size) {
        return new SearchHistory[size];
    }

    @Override
    public SearchHistory createFromParcel(Parcel source) {
        return create(source);
    }

    @Override
    public SearchHistory[] newArray(int size) {
        return createArray(size);
    }
}
