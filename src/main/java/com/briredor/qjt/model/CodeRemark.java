/*
 * Code, name and remark triple parsed from JSON, with list and map helpers. A null array gives an
 * empty list or map, the list keeps input order, and the map keys entries by code.
 */
package com.briredor.qjt.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CodeRemark implements Comparable {
    private String code;
    private String name;
    private String remark;

    public CodeRemark(JSONObject json) {
        code = json.optString("code");
        name = json.optString("name");
        remark = json.optString("remark");
    }

    public static Map<String, CodeRemark> toMap(JSONArray array) {
        Map<String, CodeRemark> map = new HashMap<>();
        for (CodeRemark cn : parseList(array)) {
            // When codes repeat, the later array entry overwrites the earlier one in the map.
            map.put(cn.code, cn);
        }
        return map;
    }

    public static List<CodeRemark> parseList(JSONArray array) {
        if (array == null) {
            // Collections.emptyList is immutable, so callers must not add to the list returned for
            // a null array, although a list parsed from an array can be changed.
            return Collections.emptyList();
        }
        List<CodeRemark> list = new ArrayList<>();
        for (int i = 0, n = array.length(); i < n; i++) {
            list.add(new CodeRemark(array.optJSONObject(i)));
        }
        return list;
    }

    public int compareWith(CodeRemark other) {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public int compareTo(Object another) {
        return compareWith((CodeRemark) another);
    }
}
