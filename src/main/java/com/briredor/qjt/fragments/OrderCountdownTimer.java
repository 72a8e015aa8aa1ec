/*
 * Drives the order payment deadline text in PayFragment. It passes the remaining milliseconds to
 * updateExpireText on each tick, and zero when the time runs out.
 */
package com.briredor.qjt.fragments;

import android.os.CountDownTimer;

class OrderCountdownTimer extends CountDownTimer {
    final PayFragment fragment;

    OrderCountdownTimer(PayFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.updateExpireText(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks are skipped while countdownText is still null.
        if (fragment.countdownText != null) {
            fragment.updateExpireText(millisUntilFinished);
        }
    }
}
