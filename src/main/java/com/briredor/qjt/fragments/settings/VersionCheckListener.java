/*
 * Stores the update-check response on the fragment as an AppVersion and shows or hides the update
 * badge. The saved versionInfo is what SettingsFragment's version row checks when tapped.
 */
package com.briredor.qjt.fragments.settings;

import android.content.Context;
import android.view.View;

import com.android.volley.Response;
import com.briredor.qjt.model.AppVersion;

import org.json.JSONObject;

class VersionCheckListener implements Response.Listener<JSONObject> {

  final SettingsFragment fragment;
  final Context context;

  VersionCheckListener(SettingsFragment fragment, Context context) {
    this.fragment = fragment;
    this.context = context;
  }

  @Override
  public void onResponse(JSONObject response) {
    fragment.versionInfo = new AppVersion(response);
    // The comparison uses the context captured when the request was made, not the fragment's
    // current activity.
    if (fragment.versionInfo.isUpdateAvailable(context)) {
      fragment.updateIndicator.setVisibility(View.VISIBLE);

    } else {
      fragment.updateIndicator.setVisibility(View.GONE);
    }
  }
}
