/*
 * Opens LoginActivity over the web activity when page JavaScript calls toLogin; the intent carries
 * no extras.
 */
package com.briredor.qjt.activities;

import android.content.Intent;

import com.briredor.qjt.activities.loginflow.LoginActivity;

class LoginRunnable implements Runnable {

    final JsBridge bridge;

    LoginRunnable(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.startActivity(new Intent(bridge.activity, LoginActivity.class));
    }

}
