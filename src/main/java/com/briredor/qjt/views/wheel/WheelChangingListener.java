package com.briredor.qjt.views.wheel;

/**
 * Told by a WheelView each time its current item changes.
 */
public interface WheelChangingListener {

    void onWheelScrolled(WheelView wheel, int oldValue, int newValue);
}
