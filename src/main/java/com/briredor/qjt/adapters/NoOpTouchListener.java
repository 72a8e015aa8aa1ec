/*
 * Touch listener that consumes nothing: returning false lets the view's own touch handling run as
 * if no listener were set.
 */
package com.briredor.qjt.adapters;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final ProductQuantityAdapter adapter;

    NoOpTouchListener(ProductQuantityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
