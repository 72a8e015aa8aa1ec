/*
 * Handles a failed captcha request for LoginFragment: it shows the Volley error as a toast, then
 * re-enables the captcha image and stops its loading spin so the user can tap it again.
 */
package com.briredor.qjt.fragments.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class CaptchaErrorListener implements Response.ErrorListener {
    final LoginFragment fragment;

    CaptchaErrorListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        UiUtils.showErrorToast(this.fragment.getActivity(), volleyError);
        this.fragment.captchaImage.setEnabled(true);
        this.fragment.captchaImage.clearAnimation();
    }
}
