/*
 * Drives the resend button of PhoneCodeFragment while a code request waits. Each tick disables the
 * button and shows the seconds left, and the finish re-enables it with the resend text and the
 * enabled color.
 */
package com.briredor.qjt.fragments.profile;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

import com.briredor.qjt.R;

class CodeCountdownTimer extends CountDownTimer {
    final PhoneCodeFragment fragment;

    CodeCountdownTimer(PhoneCodeFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // sendButton is null once PhoneCodeFragment.onDestroyView has run, so callbacks after that
        // change nothing.
        if (fragment.sendButton != null) {
            fragment.sendButton.setText(R.string.resend_code);
            fragment.sendButton.setEnabled(true);
            fragment.sendButton.setTextColor(ContextCompat
                    .getColor(fragment.getActivity(), R.color.send_code_enabled));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.sendButton != null) {
            fragment.sendButton.setEnabled(false);
            // Whole seconds by integer division, for example 89600 ms gives 89.
            // PhoneCodeFragment.onPause saves this value so the countdown can resume.
            fragment.secondsLeft = (int) (millisUntilFinished / 1000);
            fragment.sendButton.setText(fragment.getString(R.string.reacquire)
                    + "(" + fragment.secondsLeft + "");
            fragment.sendButton.setTextColor(ContextCompat
                    .getColor(fragment.getActivity(), R.color.send_code_disabled));
        }
    }
}
