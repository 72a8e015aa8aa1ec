/*
 * Deletes cached files off the main thread, then updates the settings screen on the main thread.
 * It depends on clearCache() having created and shown the fragment's progressDialog first, because
 * onPostExecute dismisses it.
 */
package com.briredor.qjt.fragments.settings;

import android.os.AsyncTask;

import com.briredor.qjt.R;
import com.briredor.qjt.utils.CacheUtils;
import com.briredor.qjt.utils.UiUtils;

class ClearCacheTask extends AsyncTask<Void, Void, Void> {

  final SettingsFragment fragment;

  ClearCacheTask(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected Void doInBackground(Void... params) {
    CacheUtils.clearCache(fragment.getActivity());

    return null;
  }

  @Override
  protected void onPostExecute(Void aVoid) {
    fragment.progressDialog.dismiss();
    // The dialog is dismissed first so it never stays up, but views are touched only while the
    // fragment is still attached.
    if (!fragment.isAdded()) {
      return;
    }
    fragment.refreshCacheSize();
    // The cache is now empty, so the row stops taking taps, matching onCreateView, which adds no
    // listener at zero size.
    fragment.clearCacheLayout.setFocusable(false);
    fragment.clearCacheLayout.setClickable(false);
    UiUtils.showToastRes(fragment.getActivity(), R.string.settings_cache_cleared);
  }
}
