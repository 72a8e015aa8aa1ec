/*
 * Code and display-name pair parsed from JSON. Helpers turn an array into a list in input order or
 * a map keyed by code, and a null array yields an empty result. toString returns the name so the
 * object can be shown directly wherever its string form is displayed.
 */
package com.briredor.qjt.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CodeName {

    private String code;
    private String name;

    public CodeName(JSONObject json) {
        code = json.optString("code");
        name = json.optString("name");
    }

    public static Map<String, CodeName> toMap(JSONArray array) {
        Map<String, CodeName> map = new HashMap<>();
        for (CodeName cn : parseList(array)) {
            // When codes repeat, the last entry in the array wins.
            map.put(cn.code, cn);
        }
        return map;
    }

    public static List<CodeName> parseList(JSONArray array) {
        if (array == null) {
            // The empty list returned here is immutable, so callers must not add to it.
            return Collections.emptyList();
        }
        List<CodeName> list = new ArrayList<>();
        int size = array.length();
        for (int i = 0; i < size; i++) {
            list.add(new CodeName(array.optJSONObject(i)));
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return getName();
    }
}
