/*
 * Builds the settings screen: version text, cache size and a clear-cache action, rows shown only
 * when logged in, logout, web page links and an update check. Cache clearing runs through a
 * confirm dialog, ClearCacheClickListener, clearCache and ClearCacheTask, which share the
 * cacheSize, progressDialog and clearCacheLayout fields. The update check is asynchronous:
 * VersionCheckListener fills versionInfo and toggles updateIndicator, and the version row reads
 * versionInfo later. Changing the login password is started for result, and a RESULT_OK reply with
 * request code 1 logs the user out.
 */
package com.briredor.qjt.fragments.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.activities.items.SearchActivity;
import com.briredor.qjt.activities.loginflow.LoginActivity;
import com.briredor.qjt.activities.settings.ModifyLoginPasswordActivity;
import com.briredor.qjt.activities.settings.SplashActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.model.AppVersion;
import com.briredor.qjt.service.CustomerServiceManager;
import com.briredor.qjt.utils.AppInfo;
import com.briredor.qjt.utils.CacheUtils;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.navigation.Navigator;

public class SettingsFragment extends Fragment implements View.OnClickListener {

  TextView cacheSizeText;
  RelativeLayout clearCacheLayout;
  ImageView updateIndicator;

  /**
   * Formatted size text from CacheUtils; set by refreshCacheSize and reused in the clear-cache
   * dialog message.
   */
  String cacheSize;
  /**
   * Created lazily by clearCache and reused on later clears; ClearCacheTask dismisses it.
   */
  Dialog progressDialog;
  /**
   * Null until VersionCheckListener receives a response; stays null when offline or when the
   * request fails.
   */
  AppVersion versionInfo;

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_login, menu);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
    cacheSizeText = (TextView) rootView.findViewById(R.id.text_cache_size);
    clearCacheLayout = (RelativeLayout) rootView.findViewById(R.id.layout_clear_cached);
    updateIndicator = (ImageView) rootView.findViewById(R.id.image_version_update);

    TextView version = (TextView) rootView.findViewById(R.id.text_version);
    version.setText(AppInfo.getVersionName(getActivity()));

    // Logged-out users see no password rows and no logout row.
    if (!UserAccount.isLoggedIn(getActivity())) {
      rootView.findViewById(R.id.layout_modify_login_password).setVisibility(View.GONE);
      rootView.findViewById(R.id.layout_modify_payment_password).setVisibility(View.GONE);
      rootView.findViewById(R.id.layout_logout).setVisibility(View.GONE);
    }

    // Must run before the zero-size check below, which reads the cacheSize this call sets.
    refreshCacheSize();
    // Only starts the request; the result arrives later through VersionCheckListener.
    checkVersion(getActivity());

    // With an empty cache the row gets no click listener, so tapping it does nothing.
    if (!CacheUtils.isZeroSize(cacheSize)) {
      clearCacheLayout.setOnClickListener(this);
    }

    setHasOptionsMenu(true);
    return rootView;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = false;
    switch (item.getItemId()) {
      case R.id.action_home:
        Navigator.startMainActivity(getActivity());
        result = true;
        break;

      case R.id.action_help:
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("extra_uri", ApiConfig.staticUrl + "help.html");
        intent.putExtra("extra_title", getActivity().getString(R.string.action_help));
        getActivity().startActivity(intent);
        result = true;
        break;

      case R.id.action_search:
        intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("extra_search_type", 2);
        getActivity().startActivity(intent);
        result = true;
        break;

      case R.id.action_my_conversations:
        CustomerServiceManager.getInstance()
            .openConversation("47fb6302d6c02f154ecf0a251bde2e86");
        result = true;
        break;

      default:
        result = super.onOptionsItemSelected(item);
        break;
    }

    return result;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.button_logout:
        showLogoutDialog();
        break;

      case R.id.layout_clear_cached:
        showClearCacheDialog();
        break;

      case R.id.layout_modify_login_password:
        // Request code 1 is the one onActivityResult checks before logging out.
        startActivityForResult(
            new Intent(getActivity(), ModifyLoginPasswordActivity.class), 1);
        break;

      case R.id.layout_theme_setting:
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        intent.putExtra("extra_to_start_page", false);
        startActivity(intent);
        break;

      case R.id.layout_user_protocol:
        intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("extra_title", getString(R.string.settings_user_protocol));
        intent.putExtra("extra_uri", ApiConfig.staticUrl + "protocal.html");
        startActivity(intent);
        break;

      case R.id.layout_about_us:
        intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("extra_title", getString(R.string.settings_about_us));
        intent.putExtra("extra_uri", ApiConfig.staticUrl + "about.html");
        startActivity(intent);
        break;

      case R.id.layout_version_update:
        // If the version check has not answered yet, failed or was skipped offline, versionInfo is
        // null and the user is told they already have the latest version.
        if (versionInfo != null && versionInfo.isUpdateAvailable(getActivity())) {
          showUpdateDialog(getActivity(), versionInfo);

        } else {
          UiUtils.showToast(getActivity(), getString(R.string.already_is_latest_version));
        }
        break;

      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any other request code, or a cancelled result, is ignored.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      logout();
    }
  }

  /**
   * Package-private because ClearCacheTask calls it after clearing to show the new size.
   */
  final void refreshCacheSize() {
    cacheSize = CacheUtils.getCacheSizeText(getActivity(), 1);
    cacheSizeText.setText(String.format(getString(R.string.settings_cache_size_text), cacheSize));
  }

  private void showClearCacheDialog() {
    // Uses the size last computed by refreshCacheSize, so the message matches what the screen
    // shows.
    String message = String.format(getString(R.string.settings_clear_cached), cacheSize);
    UiUtils.showConfirmDialog(
        getActivity(), message, new ClearCacheClickListener(this)).show();
  }

  final void clearCache() {
    if (progressDialog == null) {
      progressDialog = UiUtils.createDefaultDialog(getActivity());
    }
    // Shown before the task starts; ClearCacheTask dismisses it in onPostExecute, even when the
    // fragment is detached.
    progressDialog.show();

    new ClearCacheTask(this).execute();
  }

  /**
   * Called from the logout dialog and after a successful password change. It clears stored login
   * info, opens LoginActivity, finishes the host activity, then removes all WebView cookies.
   */
  final void logout() {
    UserAccount.clearLoginInfo(getActivity());
    startActivity(new Intent(getActivity(), LoginActivity.class));
    getActivity().finish();
    CookieManager.getInstance().removeAllCookie();
  }

  public void showLogoutDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View alertDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logout, null);
    builder.setView(alertDialogView);

    AlertDialog alertDialog = builder.create();
    alertDialogView.findViewById(R.id.button_cancel).setOnClickListener(
        new DismissDialogListener(this, alertDialog));

    alertDialogView.findViewById(R.id.button_confirm_logout).setOnClickListener(
        new LogoutClickListener(this, alertDialog));

    // Back press and outside taps also close the dialog, with the same effect as cancel.
    alertDialog.setCancelable(true);
    alertDialog.setCanceledOnTouchOutside(true);
    alertDialog.show();
    // Applied after show(), once the dialog window exists, to size it to its content.
    alertDialog.getWindow().setLayout(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  }

  public void checkVersion(Context context) {
    // Skips the request when offline, leaving versionInfo null and the indicator as laid out.
    if (NetworkUtils.isNetworkAvailable(context)) {
      ApiRequests.checkAppUpdate(new VersionCheckListener(this, context),
                                 new VersionCheckErrorListener(this));
    }
  }

  public void showUpdateDialog(final Context context, AppVersion versionInfo) {
    String serverAppName = context.getString(R.string.app_name);
    // Example: app name "Shop", short version "2.1" and changelog "Fixes" give "Shop, v2.1?", then
    // a blank line, then "Fixes".
    String message = String.format("%s, v%s?\n\n%s",
                                   serverAppName,
                                   versionInfo.getVersionShort(),
                                   versionInfo.getChangelog());

    UiUtils.showConfirmDialog(context, message, new UpdateClickListener(this, context)).show();
  }
}
