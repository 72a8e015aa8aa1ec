/*
 * Handles a completed modify-password response by wrapping the JSON in ApiResponse and choosing
 * one of three outcomes. On success it finishes the hosting activity with RESULT_OK.
 * SettingsFragment logs the user out when an activity it started with request code 1 returns that
 * result.
 */
package com.briredor.qjt.fragments.settings;

import android.app.Activity;
import android.app.Dialog;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class PasswordChangeListener implements Response.Listener<JSONObject> {

  final ChangePasswordFragment fragment;
  final Dialog dialog;

  PasswordChangeListener(ChangePasswordFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onResponse(JSONObject response) {
    // Dismissed before any branch, so the dialog closes even if the fragment has been detached.
    dialog.dismiss();

    ApiResponse result = new ApiResponse(response);
    // The null check guards against a response that arrives after the fragment lost its activity;
    // in that case control falls to the branches below.
    if (fragment.getActivity() != null && result.isSuccess()) {
      UiUtils.showToastRes(fragment.getActivity(), R.string.password_changed_please_log_in);
      fragment.getActivity().setResult(Activity.RESULT_OK);
      fragment.getActivity().finish();

    } else if (NetworkUtils.interceptLoginExpired(fragment.getActivity(), result)) {
      UiUtils.showToast(fragment.getActivity(), result.getMessage());

    } else {
      UiUtils.showToastRes(fragment.getActivity(), R.string.not_the_same_old_password);
    }
  }
}
