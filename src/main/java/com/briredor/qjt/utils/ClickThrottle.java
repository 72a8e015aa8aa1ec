/*
 * Reports whether a click comes within 500 ms of the last accepted one, using one timestamp shared
 * by all callers.
 */
package com.briredor.qjt.utils;

/**
 *
 * 阻止高频率触发，比如双击
 */
public class ClickThrottle {
    private static long lastClickTime;
    private static long intervalMillis = 500;

    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < intervalMillis) {
            return true;
        }
        // Only accepted clicks move the timestamp, so taps every 300 ms are accepted at 0, 600 and
        // 1200 ms.
        lastClickTime = currentTime;
        return false;
    }
}
