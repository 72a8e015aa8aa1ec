/*
 * Holds the wheel view that WheelPickerDialog finds in onCreate.
 */
package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.views.wheel.WheelView;

class WheelHolder {

    WheelView wheel;

}
