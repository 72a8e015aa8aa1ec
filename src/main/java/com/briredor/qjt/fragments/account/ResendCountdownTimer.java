/*
 * Countdown for ResetPasswordFragment's resend text, working the same way as
 * SmsCodeCountdownTimer. Each tick disables the text, stores the whole seconds left in
 * savedCountdown and shows them in brackets after a label; onFinish restores the resend label, its
 * colour and its enabled state.
 */
package com.briredor.qjt.fragments.account;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

class ResendCountdownTimer extends CountDownTimer {
    final ResetPasswordFragment fragment;

    ResendCountdownTimer(ResetPasswordFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        this.fragment.resendText.setText(2131165511);
        this.fragment.resendText.setEnabled(true);
        this.fragment.resendText.setTextColor(ContextCompat.getColor(this.fragment.getActivity(), 2131493050));
    }

    @Override
    @SuppressLint({""})
    public void onTick(long millisUntilFinished) {
        this.fragment.resendText.setEnabled(false);
        // Integer division rounds down: with 89500 ms left, savedCountdown becomes 89.
        this.fragment.savedCountdown = (int) (millisUntilFinished / 1000);
        this.fragment.resendText.setTextColor(ContextCompat.getColor(this.fragment.getActivity(), 2131493053));
        this.fragment.resendText.setText(this.fragment.activity.getString(2131165705) + "(" + this.fragment.savedCountdown + ")");
    }
}
