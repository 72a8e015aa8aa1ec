/*
 * Wraps one location client built from an application context: the constructor creates it and
 * applies the options from getLocationOption, and listeners can be registered before or after
 * start. start and stop act only when the client's own isStarted flag allows it, so calling either
 * one twice does nothing extra. The options are built once and reused.
 */
package com.briredor.qjt.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduLocationManager {

    /**
     * Set in the constructor and never reassigned here.
     */
    private LocationClient locationClient = null;

    /**
     * Guards creation, start and stop; listener registration and removal do not take it.
     */
    private final Object lock = new Object();

    private LocationClientOption locationOption = null;

    public BaiduLocationManager(Context appContext) {
        synchronized (lock) {
            if (locationClient == null) {
                locationClient = new LocationClient(appContext);
                locationClient.setLocOption(getLocationOption());
            }
        }
    }

    /**
     * Builds the option on the first call and caches it in locationOption, so every later call
     * returns the same object.
     */
    public LocationClientOption getLocationOption() {
        if (locationOption == null) {
            // high-accuracy mode, results in Baidu bd09ll coordinates
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(false);
            option.setNeedDeviceDirect(false);
            option.setLocationNotify(false);
            option.setIgnoreKillProcess(true);
            option.setIsNeedLocationDescribe(false);
            option.setIsNeedLocationPoiList(false);
            option.SetIgnoreCacheException(false);
            locationOption = option;
        }
        return locationOption;
    }

    /**
     * Returns false and registers nothing when given null; otherwise hands the listener to the
     * client and returns true.
     */
    public boolean addListener(BDLocationListener baiduLocationListener) {
        if (baiduLocationListener != null) {
            locationClient.registerLocationListener(baiduLocationListener);
            return true;
        }
        return false;
    }

    public void start() {
        synchronized (lock) {
            // The client's start() runs only while isStarted() is false, and stop calls its stop()
            // only while isStarted() is true. Both use the same check in opposite ways.
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            }
        }
    }

    public void removeListener(BDLocationListener baiduLocationListener) {
        if (baiduLocationListener != null) {
            locationClient.unRegisterLocationListener(baiduLocationListener);
        }
    }

    public void stop() {
        synchronized (lock) {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    }
}
