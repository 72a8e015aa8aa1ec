/*
 * Counts down the wait before another verification code can be requested. It shows the remaining
 * seconds on the given view, then re-enables the view with the recapture label when the count
 * ends.
 */
package com.briredor.qjt.fragments;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.briredor.qjt.R;

class SmsCodeCountdownTimer extends CountDownTimer {
    final PayFragment fragment;
    final TextView textView;

    SmsCodeCountdownTimer(PayFragment fragment, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            textView.setText(R.string.label_recapture);
            textView.setEnabled(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            textView.setEnabled(false);
            // Truncates to whole seconds, so 45300 ms gives 45; PayFragment saves this value in
            // onPause.
            fragment.countdownSeconds = (int) (millisUntilFinished / 1000);
            textView.setText(String.format(fragment.getString(R.string.label_recapture_wait),
                    fragment.countdownSeconds));
        }
    }
}
