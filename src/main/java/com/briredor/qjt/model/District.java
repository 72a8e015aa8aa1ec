package com.briredor.qjt.model;

/**
 * The located city and district, stored with Gson under the "district" preference.
 */
public class District {
    private String city;
    private String area;

    public District(String city, String area) {
        this.city = city;
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
