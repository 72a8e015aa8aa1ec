/*
 * Drives RegisterFragment's resend button. Each tick disables the button, writes the whole seconds
 * left into countdownSeconds, which onPause saves, and shows them in brackets after a label;
 * onFinish restores the resend text, its colour and its enabled state.
 */
package com.briredor.qjt.fragments.account;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

class SmsCodeCountdownTimer extends CountDownTimer {
    final RegisterFragment fragment;

    SmsCodeCountdownTimer(RegisterFragment registerFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = registerFragment;
    }

    @Override
    public void onFinish() {
        this.fragment.resendButton.setText(2131165511);
        this.fragment.resendButton.setEnabled(true);
        this.fragment.resendButton.setTextColor(ContextCompat.getColor(this.fragment.getActivity(), 2131493050));
    }

    @Override
    @SuppressLint({""})
    public void onTick(long millisUntilFinished) {
        this.fragment.resendButton.setEnabled(false);
        // Example: with 45200 ms left, integer division stores 45.
        this.fragment.countdownSeconds = (int) (millisUntilFinished / 1000);
        this.fragment.resendButton.setTextColor(ContextCompat.getColor(this.fragment.getActivity(), 2131493053));
        this.fragment.resendButton.setText(this.fragment.activity.getString(2131165705) + "(" + this.fragment.countdownSeconds + ")");
    }
}
