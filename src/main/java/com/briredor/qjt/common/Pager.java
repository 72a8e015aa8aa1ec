/*
 * Tracks zero-based paging over a list of known or unbounded size, and travels between Android
 * components as a Parcelable that PagerCreator rebuilds.
 */
package com.briredor.qjt.common;

import android.os.Parcel;
import android.os.Parcelable;

public class Pager implements Parcelable {

    public static final Creator<Pager> CREATOR = new PagerCreator();

    /**
     * Current page index.
     */
    private int page;

    /**
     * The total count of all items.
     */
    private int total;

    /**
     * Page size.
     */
    private int pageSize;

    /**
     * Default pageSize = 20.
     */
    public Pager() {
        this.pageSize = 20;
        // MAX_VALUE treats the total as unknown, so hasNext stays true for all practical paging.
        this.total = Integer.MAX_VALUE;
    }

    public Pager(int pageSize, int total) {
        this.pageSize = pageSize;
        this.total = total;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: pageSize, total, page.
     */
    protected Pager(Parcel in) {
        pageSize = in.readInt();
        total = in.readInt();
        page = in.readInt();
    }

    private int pageCount() {
        // For example, total 45 and pageSize 20 give ceil(2.25) = 3.
        return (int) Math.ceil(total / (double) pageSize);
    }

    public void setPageForPosition(int position) {
        // With pageSize 20, position 40 maps to page 2 and position 41 maps to page 3.
        page = (int) Math.ceil(position / (double) pageSize);
    }

    public boolean isFirst() {
        return page == 0;
    }

    public int getPage() {
        return page;
    }

    public int getDisplayPage() {
        return page + 1;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void nextPage() {
        // Stops increasing once page equals pageCount().
        if (page < pageCount()) {
            page += 1;
        }
    }

    public boolean hasNext() {
        return page < pageCount();
    }

    public void reset() {
        page = 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageSize);
        dest.writeInt(total);
        dest.writeInt(page);
    }

}
