// Stand-in for the Baidu Location SDK's BDLocation: a fix built from the qjt.location.* system properties.
package com.baidu.location;

public class BDLocation {
    private final int locType;
    private final String city;
    private final String name;

    BDLocation(int locType, String city, String name) {
        this.locType = locType;
        this.city = city;
        this.name = name;
    }

    public int getLocType() {
        return locType;
    }

    /** First value of the fix (qjt.location.city). */
    public String getCity() {
        return city;
    }

    /** Second value of the fix (qjt.location.name). */
    public String getDistrict() {
        return name;
    }
}
