package com.briredor.qjt.fragments.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Confirm action of the update dialog: opens the update address the version check answered.
 */
class UpdateClickListener implements View.OnClickListener {

  final SettingsFragment fragment;
  final Context context;

  UpdateClickListener(SettingsFragment fragment, Context context) {
    this.fragment = fragment;
    this.context = context;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.versionInfo.getUpdateUrl()));
    context.startActivity(intent);
  }
}
