/*
 * Wraps a parsed API reply, decides success from whichever error flag the server sent, and exposes
 * the payload under either of two key names.
 */
package com.briredor.qjt.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {

    JSONObject data;
    JSONArray array;
    JSONObject raw;
    boolean success;
    String message;
    int code;

    /**
     * Success is set if IsError reads "false" or is empty, or else if HasError is false. A missing
     * or unreadable key throws JSONException, which is swallowed, so a reply with none of these
     * keys counts as a failure.
     */
    public ApiResponse(JSONObject json) {
        raw = json;
        try {
            if ("false".equals(json.getString("IsError"))) {
                success = true;
            }
        } catch (JSONException e) {
        }
        if (!success) {
            try {
                if ("".equals(json.getString("IsError"))) {
                    success = true;
                }
            } catch (JSONException e) {
            }
        }
        if (!success) {
            try {
                if (!json.getBoolean("HasError")) {
                    success = true;
                }
            } catch (JSONException e) {
            }
        }
        // Absent fields give an empty message and code 0.
        message = json.optString("Message");
        code = json.optInt("Code");
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public JSONObject getData() {
        data = raw.optJSONObject("Response");

        if (data == null) {
            data = raw.optJSONObject("Body");
        }

        return data;
    }

    public JSONArray getArray() {
        array = raw.optJSONArray("Response");

        if (array == null) {
            array = raw.optJSONArray("Body");
        }

        // Never returns null: when neither key holds an array, an empty one is returned.
        if (array == null) {
            array = new JSONArray();
        }
        return array;
    }

}
