/*
 * Represents one "name|value" spec attribute with an optional attached object, and compares
 * attributes by name and value only.
 */
package com.briredor.qjt.model;

import java.util.ArrayList;

import org.json.JSONArray;

public class SpecAttribute {
    private String name = "";
    private String value = "";
    private Object data;

    // parses "name|value"
    private SpecAttribute(String attribute) {
        if (attribute != null) {
            int index = attribute.indexOf("|");
            // Splits at the first "|": "Color|Red|X" gives name "Color" and value "Red|X", and
            // "|Red" gives an empty name. Null, text without "|" or text ending in "|" keeps both
            // fields empty.
            if (index != -1 && index < attribute.length() - 1) {
                name = attribute.substring(0, index);
                value = attribute.substring(index + 1, attribute.length());
            }
        }
    }

    public static ArrayList<SpecAttribute> parseList(JSONArray json) {
        if (json == null) {
            return new ArrayList<>();
        }

        ArrayList<SpecAttribute> result = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // optString turns a missing element into an empty string, which gives an attribute
            // with an empty name and value.
            result.add(new SpecAttribute(json.optString(i)));
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getValue() {
        return value;
    }

    public Object getData() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        SpecAttribute that = (SpecAttribute) obj;

        // data is left out of equality and the hash, so attributes with different attached objects
        // still match in sets and maps.
        if (!name.equals(that.name)) {
            return false;
        }

        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = result * 31 + value.hashCode();
        return result;
    }
}
