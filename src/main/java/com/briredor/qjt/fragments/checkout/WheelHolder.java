/*
 * Holds the day and hour wheels that DeliveryTimeDialog binds in onCreate.
 */
package com.briredor.qjt.fragments.checkout;

import com.briredor.qjt.views.wheel.WheelView;

class WheelHolder {
    WheelView dayWheel;
    WheelView hourWheel;
}
