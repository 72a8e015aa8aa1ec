package com.briredor.qjt.model;

import org.json.JSONObject;

/**
 * The self-pick choice of an order: who collects, at which store and when. Read from the JSON
 * that SelfPickFragment.collectInfo builds; the field names are those keys, so the Gson dumps
 * (prefs "self_pick_info", extra_self_pick_info) keep the same names.
 */
public class SelfPickInfo {

    private String name;
    private String phone;
    private String selfPickId;
    private String selfPickName;
    private String selfPickAddress;
    /**
     * Pick-up time in epoch milliseconds, as text.
     */
    private String time;

    public SelfPickInfo(JSONObject json) {
        name = json.optString("name", null);
        phone = json.optString("phone", null);
        selfPickId = json.optString("selfPickId", null);
        selfPickName = json.optString("selfPickName", null);
        selfPickAddress = json.optString("selfPickAddress", null);
        time = json.optString("time", null);
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDockId() {
        return selfPickId;
    }

    public String getDockName() {
        return selfPickName;
    }

    public String getDockAddress() {
        return selfPickAddress;
    }

    public String getTime() {
        return time;
    }
}
