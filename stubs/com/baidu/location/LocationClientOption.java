// Stand-in for the Baidu Location SDK's LocationClientOption and its LocationMode; the values are only recorded.
package com.baidu.location;

/**
 * The values are only stored and nothing reads them, so, unlike the Baidu client, they change no
 * locating behaviour.
 */
public class LocationClientOption {
    private LocationMode mode;
    private String coorType;
    private int scanSpan;
    private boolean needAddress;
    private final boolean[] flags = new boolean[6];

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setLocationNotify(boolean value) {
        flags[0] = value;
    }

    public void setNeedDeviceDirect(boolean value) {
        flags[1] = value;
    }

    public void setIsNeedLocationDescribe(boolean value) {
        flags[2] = value;
    }

    public void setIsNeedLocationPoiList(boolean value) {
        flags[3] = value;
    }

    public void SetIgnoreCacheException(boolean value) {
        flags[4] = value;
    }

    public void setIgnoreKillProcess(boolean value) {
        flags[5] = value;
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
