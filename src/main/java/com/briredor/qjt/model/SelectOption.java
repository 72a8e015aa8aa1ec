/*
 * A selectable option with a label, a value, an extra string and a selected flag, which Android
 * can pass between components inside a Parcel.
 */
package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectOption implements Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one order without
     * the other mixes up the fields.
     */
    protected SelectOption(Parcel in) {
        extra = in.readString();
        label = in.readString();
        value = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<SelectOption> CREATOR = new OptionCreator();

    private String extra;
    private String label;
    private String value;
    private boolean selected;

    /**
     * New options start unselected with an empty extra.
     */
    public SelectOption(String label, String value) {
        this.label = label;
        this.value = value;
        this.selected = false;
        this.extra = "";
    }

    public String getLabel() {
        return label;
    }

    public void setExtra(String extra) {
        // Null is ignored, so the previous extra is kept.
        if (extra != null) {
            this.extra = extra;
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(extra);
        dest.writeString(label);
        dest.writeString(value);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
