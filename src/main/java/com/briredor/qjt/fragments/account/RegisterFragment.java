/*
 * Second sign-up step: the user enters the SMS code sent to the phone from the "extra_phone"
 * argument and chooses a password. An SmsCodeCountdownTimer locks the resend button and writes the
 * seconds left into countdownSeconds on each tick. onPause saves that value and onViewCreated or
 * onResume restart the timer from it, so a new code is sent on entry only when no countdown
 * remains. register validates input and calls ApiRequests.registerUser, and RegisterResultListener
 * moves on to RegisterSuccessActivity.
 */
package com.briredor.qjt.fragments.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.ToolbarFragment;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.ClickThrottle;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;
import com.briredor.qjt.views.ClearEditText;
import com.briredor.qjt.views.PasswordInputBox;

public class RegisterFragment extends ToolbarFragment {
    String phone;
    TextView phoneText;
    TextView resendButton;
    EditText codeInput;
    PasswordInputBox passwordInput;
    /**
     * Seconds left as of the timer's last tick, written by SmsCodeCountdownTimer; it is 0 before
     * the first tick.
     */
    int countdownSeconds;
    /**
     * Only one timer runs at a time, because startCountdown cancels the previous one before
     * creating a new one.
     */
    CountDownTimer countdownTimer;

    /**
     * Example: 90 seconds gives a 90000 ms timer that ticks every 1000 ms.
     */
    private void startCountdown(int seconds) {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        this.countdownTimer = new SmsCodeCountdownTimer(this, (long) (seconds * 1000), 1000);
        this.countdownTimer.start();
    }

    private void sendCode(String phoneNumber) {
        if (!NetworkUtils.isNetworkAvailable(this.activity)) {
            UiUtils.showDefaultToast(this.activity);
        } else if (UiUtils.isStringEmpty(phoneNumber)) {
            UiUtils.showToast(getActivity(), getString(2131165354));
        } else {
            Dialog dialog = UiUtils.createDefaultDialog(getActivity());
            // The dialog goes to both listeners so that either outcome closes it.
            this.registeredListener = ApiRequests.sendPhoneVerifyCode(phoneNumber, "", new SendCodeResponseListener(this, dialog), new SendCodeErrorListener(this, dialog));
        }
    }

    /**
     * The countdown starts before the request, so the resend button stays locked for 90 seconds
     * even when sendCode stops at its network or empty-phone check.
     */
    private void resendCode() {
        startCountdown(90);
        sendCode(this.phone);
    }

    /**
     * Checks network, empty code, empty password, then isPasswordValid, showing a toast at the
     * first failure; no progress dialog is shown for this request.
     */
    private void register(String phone) {
        if (!NetworkUtils.isNetworkAvailable(this.activity)) {
            UiUtils.showDefaultToast(this.activity);
        } else if (UiUtils.hasEmptyText(new EditText[]{this.codeInput})) {
            UiUtils.showToast(getActivity(), getString(2131165350));
            this.codeInput.requestFocus();
        } else if (UiUtils.isStringEmpty(this.passwordInput.getText().toString().trim())) {
            UiUtils.showToast(getActivity(), getString(2131165353));
            this.passwordInput.requestFocus();
        } else {
            String password = this.passwordInput.getText().toString().trim();
            String code = this.codeInput.getText().toString().trim();
            if (ValidatorUtils.isPasswordValid(password)) {
                this.registeredListener = ApiRequests.registerUser(phone, password, code, new RegisterResultListener(this, phone, password), new RegisterErrorListener(this));
                return;
            }
            UiUtils.showToast(this.activity, getString(2131165489));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 matches RegisterResultListener's launch of RegisterSuccessActivity; when
        // it returns RESULT_OK, this activity finishes with RESULT_OK as well.
        if (requestCode == 1 && resultCode == -1) {
            this.activity.setResult(-1);
            this.activity.finish();
        }
    }

    public void onClick(View view) {
        if (!ClickThrottle.isRapidClick()) {
            switch (view.getId()) {
                case 2131558968:
                    resendCode();
                    return;
                case 2131558971:
                    register(this.phone);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The phone is read here, before onViewCreated, which displays it and may send a code to
        // it.
        this.phone = getArguments().getString("extra_phone");
        return inflater.inflate(2130968682, container, false);
    }

    @Override
    public void onDestroyView() {
        this.countdownTimer.cancel();
        this.countdownTimer = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Remember the remaining seconds so the countdown survives leaving the screen
        AppPreferences.saveSmsCodeCountdown(this.activity, this.countdownSeconds);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this can follow a timer already started in onViewCreated;
        // startCountdown cancels that one, so only one timer keeps running.
        int savedSeconds = AppPreferences.getSmsCodeCountdownRemaining(this.activity);
        if (savedSeconds > 0) {
            startCountdown(savedSeconds);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.resendButton = (TextView) view.findViewById(2131558968);
        this.phoneText = (TextView) view.findViewById(2131558966);
        this.phoneText.setText(this.phone);
        this.codeInput = (ClearEditText) view.findViewById(2131558967);
        this.passwordInput = (PasswordInputBox) view.findViewById(2131558970);
        this.passwordInput.setHintText(getString(2131165501));
        this.passwordInput.setMaxLength(20);
        // Coming back while a saved countdown is still running resumes it; otherwise a new code is
        // sent and the 90-second lock starts.
        int remainingCountdown = AppPreferences.getSmsCodeCountdownRemaining(getActivity());
        if (remainingCountdown > 0) {
            startCountdown(remainingCountdown);
        } else {
            resendCode();
        }
    }
}
