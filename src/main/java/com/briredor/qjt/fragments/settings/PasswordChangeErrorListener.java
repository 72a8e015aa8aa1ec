/*
 * Handles a failed modify-password request. It closes the progress dialog shared with
 * PasswordChangeListener and shows a toast built from the Volley error, leaving the input fields
 * as they were.
 */
package com.briredor.qjt.fragments.settings;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class PasswordChangeErrorListener implements Response.ErrorListener {

  final ChangePasswordFragment fragment;
  final Dialog dialog;

  PasswordChangeErrorListener(ChangePasswordFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    dialog.dismiss();

    UiUtils.showErrorToast(fragment.getActivity(), error);
  }
}
