/*
 * Drives the phone-and-password login screen. onViewCreated binds the views and pre-fills the last
 * signed-in phone, and onClick sends taps to login, password reset, phone check or captcha reload,
 * dropping taps that ClickThrottle reports as rapid. attemptLogin validates input locally and
 * hands the request to ApiRequests.loginUser, and LoginSuccessListener and LoginErrorListener
 * handle the reply. The captcha fields are shared with the listener classes: CaptchaLoadListener
 * fills captchaKey and captchaText, and LoginSuccessListener increments failCount and calls
 * requestCaptcha from the third failure on.
 */
package com.briredor.qjt.fragments.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.activities.loginflow.PhoneAvailabilityActivity;
import com.briredor.qjt.activities.loginflow.ResetPasswordStepOneActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.ToolbarFragment;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.ClickThrottle;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;
import com.briredor.qjt.views.ClearEditText;
import com.briredor.qjt.views.PasswordInputBox;

public class LoginFragment extends ToolbarFragment implements View.OnClickListener {
    ClearEditText phoneInput;
    PasswordInputBox passwordInput;
    LinearLayout captchaLayout;
    EditText captchaInput;
    SimpleDraweeView captchaImage;
    /**
     * Key and text of the most recently loaded captcha; both stay null until CaptchaLoadListener
     * succeeds, and while captchaText is empty attemptLogin skips the captcha check.
     */
    String captchaKey;
    String captchaText;
    GenericDraweeHierarchy captchaHierarchy;
    /**
     * Failed login replies seen by this fragment instance; LoginSuccessListener increments it and
     * requests a captcha once it exceeds 2.
     */
    int failCount = 0;

    /**
     * Checks network, then empty phone, then phone format, showing a toast and stopping at the
     * first failure; only a valid mobile number reveals the captcha row, starts the spin and sends
     * the verify-code request. LoginSuccessListener also calls this after repeated failures.
     */
    final void requestCaptcha(String phone) {
        if (!NetworkUtils.isNetworkAvailable(this.activity)) {
            UiUtils.showDefaultToast(this.activity);
        } else if (UiUtils.isStringEmpty(phone)) {
            UiUtils.showToast(getActivity(), getString(2131165354));
        } else if (ValidatorUtils.isMobileNumber(phone)) {
            this.captchaLayout.setVisibility(View.VISIBLE);
            this.captchaImage.clearAnimation();
            // Spin the captcha image while it loads
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setFillAfter(false);
            rotateAnimation.setAnimationListener(new CaptchaAnimationListener(this));
            this.captchaImage.startAnimation(rotateAnimation);
            // The image stays disabled until CaptchaLoadListener or CaptchaErrorListener
            // re-enables it and clears the animation.
            this.captchaImage.setEnabled(false);
            this.registeredListener = ApiRequests.requestVerifyCode(new CaptchaLoadListener(this), new CaptchaErrorListener(this));
        } else {
            UiUtils.showToast(getActivity(), this.activity.getString(2131165490));
        }
    }

    /**
     * Validation order is empty phone, empty password, phone format, password rule, captcha (only
     * if one is loaded), then network; each failure shows a toast and returns before any request
     * is made. Inputs are trimmed, so surrounding spaces are never sent.
     */
    private void attemptLogin() {
        if (UiUtils.hasEmptyText(new EditText[]{this.phoneInput})) {
            UiUtils.showToastRes(this.activity, 2131165354);
            this.phoneInput.requestFocus();
        } else if (UiUtils.isStringEmpty(this.passwordInput.getText().toString().trim())) {
            UiUtils.showToastRes(this.activity, 2131165353);
            this.passwordInput.requestFocus();
        } else {
            String userName = this.phoneInput.getText().toString().trim();
            String password = this.passwordInput.getText().toString().trim();
            String captcha = this.captchaInput.getText().toString().trim();
            if (!ValidatorUtils.isMobileNumber(userName)) {
                UiUtils.showToast(this.activity, this.activity.getString(2131165490));
                return;
            }
            if (!ValidatorUtils.isPasswordValid(password)) {
                UiUtils.showToast(this.activity, this.activity.getString(2131165489));
                return;
            }
            // A captcha is only required once one has been loaded
            if (!UiUtils.isStringEmpty(this.captchaText)) {
                if (UiUtils.isStringEmpty(captcha)) {
                    UiUtils.showToast(this.activity, this.activity.getString(2131165497));
                    this.captchaInput.requestFocus();
                    return;
                } else if (!this.captchaText.equalsIgnoreCase(captcha)) {
                    UiUtils.showToast(this.activity, this.activity.getString(2131165488));
                    return;
                }
            }
            if (!NetworkUtils.isNetworkAvailable(this.activity)) {
                UiUtils.showDefaultToast(this.activity);
                return;
            }
            Dialog dialog = UiUtils.createDefaultDialog(this.activity);
            // The same dialog goes to both listeners so whichever callback runs dismisses it; the
            // phone goes to the success listener so it can be saved.
            this.registeredListener = ApiRequests.loginUser(userName, password, this.captchaKey, this.captchaText, new LoginSuccessListener(this, dialog, userName), new LoginErrorListener(this, dialog));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isRapidClick()) {
            switch (view.getId()) {
                case 2131558894:
                    UiUtils.hideKeyboard(this.activity, this.phoneInput);
                    attemptLogin();
                    return;
                case 2131558895:
                    // The reset flow receives the typed phone as "extra_phone" only when it passes
                    // isMobileNumber; otherwise the reset screen starts with no extras.
                    String phone = this.phoneInput.getText().toString().trim();
                    if (ValidatorUtils.isMobileNumber(phone)) {
                        Bundle extras = new Bundle();
                        extras.putString("extra_phone", phone);
                        this.activity.launchActivityWithExtras(this.activity, ResetPasswordStepOneActivity.class, extras);
                        return;
                    }
                    this.activity.launchActivity(this.activity, ResetPasswordStepOneActivity.class);
                    return;
                case 2131558896:
                    // Started for result with request code 1; onActivityResult here only forwards
                    // to super.
                    this.activity.launchActivityForResult(this.activity, PhoneAvailabilityActivity.class, 1);
                    return;
                // This id is the captcha image's own id (see onViewCreated), so tapping the image
                // loads a fresh captcha.
                case 2131558893:
                    requestCaptcha(this.phoneInput.getText().toString().trim());
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2130968670, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.phoneInput = (ClearEditText) view.findViewById(2131558887);
        this.passwordInput = (PasswordInputBox) view.findViewById(2131558890);
        this.passwordInput.setHintText(getString(2131165505));
        this.captchaLayout = (LinearLayout) view.findViewById(2131558891);
        this.captchaInput = (EditText) view.findViewById(2131558892);
        this.captchaImage = (SimpleDraweeView) view.findViewById(2131558893);
        // The phone saved by LoginSuccessListener or RegisterResultListener pre-fills the field,
        // and when one exists focus moves straight to the password.
        String lastPhone = AppPreferences.getLastSignedInPhone(getActivity());
        this.phoneInput.setText(lastPhone);
        if (!TextUtils.isEmpty(lastPhone)) {
            this.passwordInput.requestFocus();
        }
        // Cached so CaptchaLoadListener can set the placeholder image without fetching the
        // hierarchy again.
        this.captchaHierarchy = this.captchaImage.getHierarchy();
    }
}
