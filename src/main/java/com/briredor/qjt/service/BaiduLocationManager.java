package com.briredor.qjt.service;

import android.content.Context;

import com.baidu.location.e_2;
import com.baidu.location.i;
import com.baidu.location.l;
import com.baidu.location.n;

/**
 * Wraps one client configured with getLocationOption. Listeners, start and stop all act on that
 * single client.
 */
public class BaiduLocationManager {

    private i locationClient = null;

    private final Object lock = new Object();

    private l locationOption = null;

    public BaiduLocationManager(Context appContext) {
        synchronized (lock) {
            if (locationClient == null) {
                locationClient = new i(appContext);
                locationClient.a(getLocationOption());
            }
        }
    }

    /**
     * Built on the first call and the same object is returned afterwards. This method takes no
     * lock.
     */
    public l getLocationOption() {
        if (locationOption == null) {
            // high-accuracy mode, results in Baidu bd09ll coordinates
            l option = new l();
            option.a(n.Hight_Accuracy);
            option.a("bd09ll");
            option.a(0);
            option.a(true);
            option.d(false);
            option.c(false);
            option.b(false);
            option.g(true);
            option.d(false);
            option.e(false);
            option.f(false);
            locationOption = option;
        }
        return locationOption;
    }

    /**
     * Returns false and leaves the client untouched when the listener is null.
     */
    public boolean addListener(e_2 baiduLocationListener) {
        if (baiduLocationListener != null) {
            locationClient.b(baiduLocationListener);
            return true;
        }
        return false;
    }

    public void start() {
        synchronized (lock) {
            // c() runs only while b() is false, and stop calls d() only while b() is true. Both
            // use the same check in opposite ways.
            if (locationClient != null && !locationClient.b()) {
                locationClient.c();
            }
        }
    }

    public void removeListener(e_2 baiduLocationListener) {
        if (baiduLocationListener != null) {
            locationClient.c(baiduLocationListener);
        }
    }

    public void stop() {
        synchronized (lock) {
            if (locationClient != null && locationClient.b()) {
                locationClient.d();
            }
        }
    }
}
