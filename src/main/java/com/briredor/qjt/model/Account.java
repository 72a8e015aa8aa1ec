package com.briredor.qjt.model;

/**
 * The selected dock (station): area code, name and station number. Stored with Gson under the
 * "dock" preference, so the fields keep their names and an empty Account has "" everywhere.
 */
public class Account {
    private String code = "";
    private String name = "";
    private String stationSysNo = "";

    public Account() {
    }

    public Account(String code, String name, String stationSysNo) {
        this.code = code;
        this.name = name;
        this.stationSysNo = stationSysNo;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    /**
     * The area code sent with the dock's product, banner and hot-word queries.
     */
    public String getId() {
        return code;
    }

    /**
     * The station number: the dock id of the server cart and of self-pick.
     */
    public String getDockId() {
        return stationSysNo;
    }

    public String getValue() {
        return stationSysNo;
    }

    public String getCurrencySymbol() {
        return "\u00A5";
    }
}
