/*
 * Reads strings out of org.json values, treating JSON null and the literal text "null" as absent.
 */
package com.briredor.qjt.utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

    public static String optStringOrEmpty(JSONObject json, String name) {
        // optString returns "" for a missing key and the text "null" for a JSON null, so both end
        // up as "".
        String rawValue = json.optString(name);
        return "null".equals(rawValue) ? "" : rawValue;
    }

    public static ArrayList<String> toStringList(JSONArray strs) {
        // Null input gives an empty list; non-string elements are added as their string form.
        if (strs == null) {
            return new ArrayList<>();
        }
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < strs.length(); i++) {
            items.add(strs.optString(i));
        }
        return items;
    }

    public static boolean isNullString(String rawValue) {
        return rawValue == null || "null".equals(rawValue);
    }
}
