/*
 * Second step of a phone-number change: it asks the server to send a code to the new phone, then
 * submits that code with the old phone and the password. onCreateView reads the new phone and
 * password from the arguments. It then either resumes a countdown saved by an earlier onPause or
 * requests a fresh code. Each code request starts a 90-second CodeCountdownTimer, which locks the
 * resend button and writes secondsLeft, and onPause persists secondsLeft so that reopening the
 * screen resumes the wait. Replies arrive through CodeSentSuccess, CodeSentError,
 * ChangePhoneSuccess and ChangePhoneError, which read this fragment's fields directly.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;
import com.briredor.qjt.views.ClearEditText;

public class PhoneCodeFragment extends BaseFragment implements View.OnClickListener {
    EditText codeInput;

    String phone;

    String password;

    TextView sendButton;

    TextView countdownLabel;

    /**
     * Last whole-second value written by the timer's onTick; it stays zero until the first tick.
     */
    int secondsLeft;

    CountDownTimer timer;

    public PhoneCodeFragment() {
    }

    /**
     * Cancels any running timer so an older one stops touching the button, then starts a new one
     * that ticks once a second. For example, 90 gives a 90000 ms countdown.
     */
    private void startCountdown(int seconds) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CodeCountdownTimer(this, 1000 * seconds,
                1000L);
        timer.start();
    }

    final void showCountdownLabel() {
        countdownLabel.setText(String.format(getString(R.string.ui_sms_send_format), phone));
        countdownLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Without a network, only a toast appears and no countdown starts. Otherwise the countdown
     * starts before the request is sent, so the button stays locked even if the request then
     * fails.
     */
    private void requestCode() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            UiUtils.showToastRes(getActivity(), R.string.network_error);
        } else {
            Dialog dialog = UiUtils.createDefaultDialog(getActivity());
            startCountdown(90);
            ApiRequests.sendPhoneVerifyCode(phone, "",
                    new CodeSentSuccess(this, dialog),
                    new CodeSentError(this, dialog));
        }
    }

    /**
     * Checks the network, then checks the trimmed code with ValidatorUtils.isSixDigitCode. It
     * sends the change with the stored account phone as the old number, followed by the new phone,
     * the code and the password from the previous step.
     */
    private void submitCode() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            UiUtils.showToastRes(getActivity(), R.string.network_error);
        } else {
            String code = codeInput.getText().toString().trim();
            if (!ValidatorUtils.isSixDigitCode(code)) {
                UiUtils.showToastRes(getActivity(), R.string.please_input_valid_code);
            } else {
                Dialog dialog = UiUtils.createDefaultDialog(getActivity());
                ApiRequests.changePhone(AppPreferences.getAccountPhone(getActivity()),
                        phone, code, password,
                        new ChangePhoneSuccess(this, dialog),
                        new ChangePhoneError(this, dialog));
            }
        }
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code_button:
                requestCode();
                break;
            case R.id.phone_code_submit:
                submitCode();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_phone_code, container, false);

        codeInput = (ClearEditText) view.findViewById(R.id.phone_code_input);
        sendButton = (TextView) view.findViewById(R.id.send_code_button);
        countdownLabel = (TextView) view.findViewById(R.id.phone_verify_message);
        countdownLabel.setVisibility(View.INVISIBLE);

        // getArguments must be non-null here; these keys match the extras that
        // PhonePasswordSuccess puts on its intent.
        phone = getArguments().getString("extra_phone");
        password = getArguments().getString("extra_password");

        // A positive saved value means an earlier countdown was cut short. The label is shown and
        // the wait resumes from that value instead of a new code being sent; for example, a saved
        // 37 restarts a 37-second countdown.
        int remaining = AppPreferences.getSmsCodeCountdownRemaining(getActivity());
        if (remaining > 0) {
            showCountdownLabel();
            startCountdown(remaining);
        } else {
            requestCode();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        codeInput = null;
        sendButton = null;
        countdownLabel = null;
        // no timer exists when the first code request was skipped for lack of network
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Saves the last tick's seconds so that onCreateView can resume the countdown.
        AppPreferences.saveSmsCodeCountdown(getActivity(), secondsLeft);
        super.onPause();
    }
}
