/*
 * Confirm-button handler for the logout dialog. It closes the dialog first, then calls
 * SettingsFragment.logout, which finishes the hosting activity.
 */
package com.briredor.qjt.fragments.settings;

import android.support.v7.app.AlertDialog;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {

  final SettingsFragment fragment;
  final AlertDialog dialog;

  LogoutClickListener(SettingsFragment fragment, AlertDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    fragment.logout();
  }
}
