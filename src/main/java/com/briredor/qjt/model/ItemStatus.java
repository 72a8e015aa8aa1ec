package com.briredor.qjt.model;

/**
 * Validity of a coupon. The order matters: Coupon maps the server status 1, 2, 3 to these
 * ordinals.
 */
public enum ItemStatus {
    NORMAL("可使用"),
    CRISIS_DATE("即将过期"),
    OUTDATED("已过期");

    private final String label;

    ItemStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
