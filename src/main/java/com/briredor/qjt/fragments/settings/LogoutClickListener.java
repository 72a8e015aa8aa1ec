package com.briredor.qjt.fragments.settings;

import android.support.v7.a.s;
import android.view.View;

/**
 * The dialog is dismissed before logout, because logout finishes the activity that owns it.
 */
class LogoutClickListener implements View.OnClickListener {

  final SettingsFragment fragment;
  final s dialog;

  LogoutClickListener(SettingsFragment fragment, s dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    fragment.logout();
  }
}
