/*
 * Re-enables the login fragment's captcha image when its rotation animation ends. The start and
 * repeat callbacks do nothing, so the image keeps whatever state the caller gave it until then.
 */
package com.briredor.qjt.fragments.account;

import android.view.animation.Animation;

/**
 * 验证码图片加载时旋转动画的监听，动画结束后图片可以再次点击
 */
class CaptchaAnimationListener implements Animation.AnimationListener {
    final LoginFragment fragment;

    CaptchaAnimationListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.captchaImage.setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
