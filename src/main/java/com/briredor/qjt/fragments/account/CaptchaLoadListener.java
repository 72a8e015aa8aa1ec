/*
 * Handles a captcha reply for LoginFragment and stops the loading spin on every outcome. On
 * success it stores the returned key and captcha text on the fragment and draws a bitmap built
 * from that text as the image background; otherwise it shows the server's error.
 */
package com.briredor.qjt.fragments.account;

import android.graphics.drawable.BitmapDrawable;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.BitmapUtils;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class CaptchaLoadListener implements Response.Listener<JSONObject> {
    final LoginFragment fragment;

    CaptchaLoadListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.fragment.captchaImage.setEnabled(true);
        this.fragment.captchaImage.clearAnimation();
        ApiResponse loginResponse = new ApiResponse(response);
        if (loginResponse.isSuccess()) {
            this.fragment.captchaHierarchy.setPlaceholderImage(2131493065);
            JSONObject responseData = loginResponse.getData();
            // Once captchaText is non-empty, attemptLogin requires the typed captcha to match it,
            // and both values are sent with the login request.
            this.fragment.captchaKey = responseData.optString("key");
            this.fragment.captchaText = responseData.optString("captcha");
            this.fragment.captchaImage.setBackground(new BitmapDrawable(BitmapUtils.loadBitmap(this.fragment.captchaText)));
            return;
        }
        UiUtils.showResponseError(this.fragment.getActivity(), loginResponse);
    }
}
