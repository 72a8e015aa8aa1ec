/*
 * Cancel-button handler for the logout dialog built in SettingsFragment.showLogoutDialog; it only
 * dismisses the dialog and leaves the user logged in.
 */
package com.briredor.qjt.fragments.settings;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

  final SettingsFragment fragment;
  final AlertDialog dialog;

  DismissDialogListener(SettingsFragment fragment, AlertDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
