/*
 * Collects the old, new and re-entered passwords from three input fields and checks them locally
 * in a fixed order. Only when every check passes does it send a modify-password request for the
 * stored account phone. The outcome goes to PasswordChangeListener or PasswordChangeErrorListener;
 * both share a progress dialog created here and dismiss it. The options menu and its home, help,
 * search and conversation actions are handled the same way as in SettingsFragment.
 */
package com.briredor.qjt.fragments.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.activities.items.SearchActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.service.CustomerServiceManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener {

  /**
   * Bound in onCreateView; submit() reads all three, so it must not run before the view exists.
   */
  EditText oldPassword;
  EditText newPassword;
  EditText confirmPassword;

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_login, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
    oldPassword = (EditText) rootView.findViewById(R.id.old_password_input);
    newPassword = (EditText) rootView.findViewById(R.id.new_password_input);
    confirmPassword = (EditText) rootView.findViewById(R.id.confirm_password_input);

    // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are never called.
    setHasOptionsMenu(true);

    return rootView;
  }

  /**
   * The checks form one else-if chain, so only the first failing rule shows a toast, and the
   * request is sent only when all seven pass. Length and equality checks use trimmed text, so "
   * abc123 " counts as "abc123".
   */
  private void submit() {
    String oldPasswordStr = oldPassword.getText().toString().trim();
    String newPasswordStr = newPassword.getText().toString().trim();
    String newPasswordReEnteredStr = confirmPassword.getText().toString().trim();

    if (UiUtils.hasEmptyText(oldPassword)) {
      UiUtils.showToastRes(getActivity(), R.string.hint_old_password);

    } else if (!ValidatorUtils.areLengthsBetween6And20(oldPasswordStr)) {
      UiUtils.showToast(getActivity(), getActivity().getString(R.string.error_old_password_length));

    } else if (UiUtils.hasEmptyText(newPassword)) {
      UiUtils.showToastRes(getActivity(), R.string.hint_new_password);

    } else if (!ValidatorUtils.areLengthsBetween6And20(newPasswordStr)) {
      UiUtils.showToast(getActivity(), getActivity().getString(R.string.error_new_password_length));

    } else if (oldPasswordStr.equals(newPasswordStr)) {
      UiUtils.showToastRes(getActivity(), R.string.error_not_the_same_password);

    } else if (UiUtils.hasEmptyText(confirmPassword)) {
      UiUtils.showToastRes(getActivity(), R.string.hint_reentered_password);

    } else if (!newPasswordStr.equals(newPasswordReEnteredStr)) {
      UiUtils.showToastRes(getActivity(), R.string.error_first_password_not_equal_to_reentered);

    } else {
      // One dialog is handed to both listeners, and whichever one fires dismisses it.
      Dialog dialog = UiUtils.createDefaultDialog(getActivity());
      // The account phone comes from AppPreferences rather than from user input.
      ApiRequests.modifyPassword(AppPreferences.getAccountPhone(getActivity()),
                                 oldPasswordStr,
                                 newPasswordStr,
                                 new PasswordChangeListener(this, dialog),
                                 new PasswordChangeErrorListener(this, dialog));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = false;
    // Each handled action sets true to consume the event; any other id returns the superclass
    // result.
    switch (item.getItemId()) {
      case R.id.action_home:
        Navigator.startMainActivity(getActivity());
        result = true;
        break;

      case R.id.action_help:
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The help page lives under ApiConfig.staticUrl; WebViewActivity receives the URI and the
        // title through these two extras.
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
    // Only the submit button id triggers submit(); taps from other views are ignored.
    switch (v.getId()) {
      case R.id.submit_button:
        submit();
        break;

      default:
        break;
    }
  }
}
