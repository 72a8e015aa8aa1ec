/*
 * Shows a phone number and a notice, then finishes the host activity with RESULT_OK after
 * redirectDelayMillis. A RedirectTask on a daemon Timer does the finishing. A redirect-now button
 * cancels that timer and finishes at once through the same redirectToLogin method, so both paths
 * end the same way.
 */
package com.briredor.qjt.fragments.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.fragments.ToolbarFragment;
import com.briredor.qjt.utils.ClickThrottle;

import java.util.Timer;
import java.util.TimerTask;

public class RedirectCountdownFragment extends ToolbarFragment {

    String phone;

    TextView phoneText;
    TextView countdownText;

    Timer redirectTimer;
    /**
     * Delay in milliseconds. The notice built in onViewCreated is a fixed string, so its text does
     * not follow this value.
     */
    long redirectDelayMillis = 5000;


    final void redirectToLogin() {
        // Checks for a detached fragment, because both the timer task and the button can call this
        // method.
        if (getActivity()!=null) {
            getActivity().setResult(Activity.RESULT_OK);

            getActivity().finish();
        }
    }

    private void startRedirectTimer() {
        TimerTask redirectTask = new RedirectTask(this);
        redirectTimer.schedule(redirectTask, redirectDelayMillis);
    }

    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            // 点击过快
            return;
        }

        int id = v.getId();
        switch (id) {
            case R.id.redirectNow:
                // Cancelling first means the pending RedirectTask is not run later, after the
                // manual redirect.
                redirectTimer.cancel();

                redirectToLogin();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        phone = getArguments().getString("extra_phone");
        View rootView = inflater.inflate(R.layout.fragment_redirect_countdown, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passing true makes a daemon timer that does not keep the process alive. It has to exist
        // before startRedirectTimer schedules on it below.
        redirectTimer = new Timer(true);

        phoneText = (TextView) view.findViewById(R.id.phone);
        phoneText.setText(phone);

        countdownText = (TextView) view.findViewById(R.id.countdownText);
        SpannableString text = new SpannableString("5秒后自动为你跳转到登录页");
        // Colours only the range 0 to 1, the notice's first character, in main_orange.
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_orange)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countdownText.setText(text);

        startRedirectTimer();
    }
}
