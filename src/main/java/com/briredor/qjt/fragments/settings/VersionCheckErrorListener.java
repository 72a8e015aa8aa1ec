package com.briredor.qjt.fragments.settings;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Shows the request error as a toast and leaves the update badge unchanged.
 */
class VersionCheckErrorListener implements x {

  final SettingsFragment fragment;

  VersionCheckErrorListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(ad error) {
    UiUtils.showErrorToast(fragment.getActivity(), error);
  }
}
