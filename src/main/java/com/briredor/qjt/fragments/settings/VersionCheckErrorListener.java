/*
 * Reports a failed update-check request as an error toast; versionInfo stays null, so the version
 * row later falls back to the already-latest message.
 */
package com.briredor.qjt.fragments.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class VersionCheckErrorListener implements Response.ErrorListener {

  final SettingsFragment fragment;

  VersionCheckErrorListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    UiUtils.showErrorToast(fragment.getActivity(), error);
  }
}
