/*
 * Lets the user set a new password with an SMS code sent to the phone given in extra_phone. When
 * the view is created it either resumes a stored resend countdown or starts a 90-second countdown
 * and sends a code. onResume can restart the countdown from the stored value, and onPause writes
 * the savedCountdown field back to AppPreferences. Submitting checks the code and password and
 * calls the reset API; a success opens step three. If that activity returns RESULT_OK under
 * request code 1, this activity also finishes with RESULT_OK.
 */
package com.briredor.qjt.fragments.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.ToolbarFragment;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.ClickThrottle;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;
import com.briredor.qjt.views.ClearEditText;
import com.briredor.qjt.views.PasswordInputBox;

public class ResetPasswordFragment extends ToolbarFragment {

    ClearEditText codeInput;
    PasswordInputBox passwordInput;

    TextView resendText;
    TextView phoneText;

    String phone;

    /**
     * This is the value that onPause writes. onResume and onViewCreated read the stored count into
     * local variables of the same name, not into this field.
     */
    int savedCountdown;
    /**
     * Only one countdown runs at a time, because startCountdown cancels the previous one before
     * replacing it.
     */
    CountDownTimer countdownTimer;


    private void resetPassword(String phone) {

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            UiUtils.showDefaultToast(activity);
            return;
        }

        // Check empty field
        if (UiUtils.hasEmptyText(new EditText[]{codeInput})) {
            UiUtils.showToast(getActivity(), getString(R.string.hint_reset_code));
            codeInput.requestFocus();
            return;
        }

        // Check empty field
        if (UiUtils.isStringEmpty(passwordInput.getText().toString())) {
            UiUtils.showToast(getActivity(), getString(R.string.hint_reset_password));
            passwordInput.requestFocus();
            return;
        }

        // Check password format
        String code = codeInput.getText().toString().trim();
        String pswd = passwordInput.getText().toString().trim();
        if (!ValidatorUtils.isPasswordValid(pswd)) {
            UiUtils.showToast(activity, activity.getString(R.string.error_pswd_valid_format));
            return;
        }

        ApiRequests.resetPassword(phone, pswd, code, new ResetPasswordCallback(this, phone), new ResetPasswordErrorListener(this));
    }



    private void startCountdown(int seconds) {
        if (countdownTimer!=null) {
            countdownTimer.cancel();
        }

        // seconds is turned into milliseconds, with a tick every 1000 ms. For example, 90 gives a
        // 90000 ms countdown.
        countdownTimer = new ResendCountdownTimer(this, seconds*1000, 1000L).start();
    }


    private void resendCode() {
        // The countdown starts before sendCode's network and empty-phone checks, so it runs even
        // when those checks stop the send.
        startCountdown(90);
        sendCode(phone);
    }


    private void sendCode(String phone) {

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            UiUtils.showDefaultToast(activity);
            return;
        }

        // Check empty field
        if (UiUtils.isStringEmpty(phone)) {
            UiUtils.showToast(getActivity(), getString(R.string.error_phone_num_empty));
            return;
        }

        // The same dialog instance goes to both the success listener and the error listener.
        Dialog progressDialog = UiUtils.createDefaultDialog(getActivity());
        registeredListener = ApiRequests.sendPhoneVerifyCode(phone, "", new TextResponseListener(this, progressDialog), new DismissErrorListener(this, progressDialog));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one ResetPasswordCallback uses for step three. Only RESULT_OK
        // from there closes this screen, and it passes RESULT_OK on.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            // 点击过快
            return;
        }

        int id = v.getId();
        switch (id) {
            case R.id.buttonPassword:
                resetPassword(phone);
                break;
            case R.id.resendText:
                resendCode();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        phone = getArguments().getString("extra_phone");
        View rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        countdownTimer.cancel();
        countdownTimer = null;

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppPreferences.saveSmsCodeCountdown(activity, savedCountdown);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any stored positive count restarts the countdown on each resume. Zero or less means no
        // countdown is pending.
        int savedCountdown = AppPreferences.getSmsCodeCountdownRemaining(activity);
        if (savedCountdown > 0) {
            startCountdown(savedCountdown);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        phoneText = (TextView) view.findViewById(R.id.phone);
        phoneText.setText(phone);

        resendText = (TextView) view.findViewById(R.id.resendText);
        codeInput = (ClearEditText) view.findViewById(R.id.codeInput);
        passwordInput = (PasswordInputBox) view.findViewById(R.id.passwordInput);
        passwordInput.setHintText(getString(R.string.reset_password_hint));
        passwordInput.setMaxLength(20);


        // On first display, a stored positive count resumes the countdown without sending a new
        // code; otherwise a code is sent. onResume runs after this and can restart the countdown,
        // and startCountdown cancels the running timer before it does.
        int savedCountdown = AppPreferences.getSmsCodeCountdownRemaining(getActivity());
        if (savedCountdown > 0) {

            startCountdown(savedCountdown);
        }
        else {

            resendCode();
        }
    }

}
