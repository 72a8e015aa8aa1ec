/*
 * Android CountDownTimer that passes each tick's remaining milliseconds to
 * ProductDetailFragment.startCountdown. It skips ticks once the countdown text view is null, and
 * finishing does nothing.
 */
package com.briredor.qjt.fragments.search;

import android.os.CountDownTimer;

class CountdownTickTimer extends CountDownTimer {
    final ProductDetailFragment fragment;

    CountdownTickTimer(ProductDetailFragment fragment, long totalMillis, long interval) {
        super(totalMillis, interval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        //nothing to do.
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.mainViews.countdownText == null) {
            return;
        }

        fragment.startCountdown(millisUntilFinished);
    }
}
