/*
 * Handles the login reply. The dialog is closed and the phone saved as last signed in before the
 * outcome is checked, so both happen even on failure. On success with the fragment still attached,
 * the access token is written into the saved account, a profile-update broadcast and a local
 * login-success broadcast carrying the token are sent, and the activity finishes with RESULT_OK.
 * Otherwise the server error is shown and the fragment's failure count grows.
 */
package com.briredor.qjt.fragments.account;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class LoginSuccessListener implements Response.Listener<JSONObject> {
    final LoginFragment fragment;
    final Dialog dialog;
    final String phone;

    LoginSuccessListener(LoginFragment loginFragment, Dialog dialog, String phone) {
        this.fragment = loginFragment;
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.dialog.dismiss();
        ApiResponse loginResponse = new ApiResponse(response);
        AppPreferences.saveLastSignedInPhone(this.fragment.getActivity(), this.phone);
        if (loginResponse.isSuccess() && this.fragment.getActivity() != null) {
            String token = loginResponse.getData().optString("accessToken");
            UserAccount userAccount = AppPreferences.getAccount(this.fragment.getActivity());
            userAccount.setPhone(this.phone);
            userAccount.setAccessToken(token);
            AppPreferences.saveAccount(this.fragment.getActivity(), userAccount);
            Navigator.sendProfileUpdateBroadcast(this.fragment.getActivity());
            Intent intent = new Intent("com.briredor.ACTION_LOGIN_SUCCESS");
            intent.putExtra("extra_token", token);
            LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(intent);
            // -1 is Activity.RESULT_OK, reported to whoever started this activity for a result.
            this.fragment.getActivity().setResult(-1);
            this.fragment.getActivity().finish();
            return;
        }
        UiUtils.showResponseError(this.fragment.activity, loginResponse);
        // Ask for a captcha after repeated failed attempts
        this.fragment.failCount++;
        // Example: failCount goes 1, 2, 3 over three failed replies; the check first passes at 3,
        // and every later failure loads a new captcha too.
        if (this.fragment.failCount > 2) {
            this.fragment.requestCaptcha(this.phone);
        }
    }
}
