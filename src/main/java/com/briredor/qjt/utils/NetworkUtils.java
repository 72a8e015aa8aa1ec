/*
 * Checks connectivity and handles the server's expired-login response code by logging the user out
 * and opening the login screen.
 */
package com.briredor.qjt.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.loginflow.LoginActivity;
import com.briredor.qjt.net.ApiResponse;

/**
 *   网络工具类
 *
 */
public final class NetworkUtils
{

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts as available; no active network gives
        // false.
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * 返回码为10086时清除账号并跳转登录页，返回false；否则返回true
     */
    public static boolean interceptLoginExpired(Context context, ApiResponse response) {
        // true tells the caller to go on handling the response. Only code 10086, with a non-null
        // context and response, returns false.
        if (context == null || response == null || response.getCode() != 10086) {
            return true;
        }
        // The isLaunching check stops several expired responses arriving together from logging out
        // and opening the login screen more than once.
        if (!LoginActivity.isLaunching()) {
            UserAccount.logout(context);
            UiUtils.showToastRes(context, R.string.error_login_expired);
            LoginActivity.start(context);
        }
        return false;
    }

}
