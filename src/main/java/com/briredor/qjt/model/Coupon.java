/*
 * Reads one coupon from JSON and turns its numeric status into an ItemStatus constant by position.
 */
package com.briredor.qjt.model;

import org.json.JSONObject;

public class Coupon {
    private int id;
    private int price;
    private String condition;//应用条件
    private String scope;//适用范围
    private String date;
    private ItemStatus status;

    /**
     * Picks the constant at position value in declaration order; a value at or beyond the number
     * of constants throws ArrayIndexOutOfBoundsException.
     */
    public static <T extends Enum<T>> T enumOf(Class<T> enumType, int value) {
        return enumType.getEnumConstants()[value];
    }

    public Coupon(JSONObject json) {
        id = json.optInt("id");
        price = json.optInt("price");
        condition = json.optString("condition");
        scope = json.optString("scope");
        date = json.optString("date");
        // status from the server starts at 1; shift it to an enum ordinal, not below 0
        int index = json.optInt("status");
        // For example, status 3 becomes index 2, while 1, 0, a missing key or a negative value all
        // become 0.
        index = index - 1 >= 0 ? index - 1 : 0;
        status = enumOf(ItemStatus.class, index);
    }

    public ItemStatus getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public String getCondition() {
        return condition;
    }

    public String getScope() {
        return scope;
    }

    public String getDate() {
        return date;
    }
}
