/*
 * Confirm-button handler for the clear-cache dialog that hands the work to
 * SettingsFragment.clearCache, which shows progress and starts ClearCacheTask.
 */
package com.briredor.qjt.fragments.settings;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {

  final SettingsFragment fragment;

  ClearCacheClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.clearCache();
  }
}
