/*
 * Ease-out cubic curve (t-1)^3+1, which starts fast and slows toward 1; for example, 0.5 gives
 * 0.875.
 */
package com.briredor.qjt.views;

import android.view.animation.Interpolator;

final class EaseOutCubicInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return ((input - 1.0f) * (input - 1.0f) * (input - 1.0f)) + 1.0f;
    }
}
