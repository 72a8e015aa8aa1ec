/*
 * Search history entry holding a query name and an optional label. It is also an OrderItem with
 * type code 1 and can be parcelled. equals and hashCode use both name and label and handle null,
 * so an entry works as a set or map key, while ordering compares names only.
 */
package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchHistory extends OrderItem implements Parcelable, Comparable {

    public static final Creator<SearchHistory> CREATOR = new SearchHistoryCreator();
    private String name;
    private String label;

    protected SearchHistory(Parcel in) {
        name = in.readString();
        label = in.readString();
    }

    public SearchHistory(String name) {
        this.name = name;
    }

    public SearchHistory(String name, String label) {
        this.name = name;
        this.label = label;
    }

    @Override
    public int getType() {
        return 1;
    }

    public int compareWith(SearchHistory other) {
        // Ordering ignores label, so entries that differ only in label compare as 0 yet are not
        // equal; this requires a non-null name.
        return name.compareTo(other.getName());
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int compareTo(Object another) {
        return compareWith((SearchHistory) another);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchHistory that = (SearchHistory) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return !(label != null ? !label.equals(that.label) : that.label != null);

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor: name first, then label.
        dest.writeString(name);
        dest.writeString(label);
    }
}
