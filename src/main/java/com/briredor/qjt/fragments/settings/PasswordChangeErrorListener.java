package com.briredor.qjt.fragments.settings;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Dismisses the progress dialog, then shows a toast describing the request error.
 */
class PasswordChangeErrorListener implements x {

  final ChangePasswordFragment fragment;
  final Dialog dialog;

  PasswordChangeErrorListener(ChangePasswordFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void a(ad error) {
    dialog.dismiss();

    UiUtils.showErrorToast(fragment.getActivity(), error);
  }
}
