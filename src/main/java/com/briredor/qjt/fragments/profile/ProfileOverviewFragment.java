/*
 * Shows the signed-in account's profile: avatar, name and certification status read from stored
 * preferences, plus rows that open other profile screens. An avatar change runs in three stages. A
 * cropped image is stored locally and shown at once, then uploaded as Base64, and the returned URL
 * is saved to the server and stored over the local one. One progress dialog is carried through
 * both requests' listeners, and whichever listener ends the chain closes it. A local receiver
 * registered with the view re-reads the profile when a modify-profile broadcast arrives.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.GetImageActivity;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.activities.items.SearchActivity;
import com.briredor.qjt.activities.profile.AddressesActivity;
import com.briredor.qjt.activities.profile.CertificationApplyActivity;
import com.briredor.qjt.activities.profile.ChangePhoneStepOneActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.service.CustomerServiceManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

/**
 * 个人中心的页面
 */
public class ProfileOverviewFragment extends BaseFragment implements View.OnClickListener {
	SimpleDraweeView avatarView;
	TextView nameText;
	TextView statusBadge;
	TextView hintView;
	TextView statusText;
	ImageView placeholderView;
	
	@Override
	public String getPageName() {
		return getClass().getSimpleName();
	}
	
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Acts only on a cropped result that carries a data URI; cancelled or uncropped
				// results change nothing.
				if (data != null && data.getData() != null && data.getBooleanExtra("extra_cropped", false)) {
					UserAccount account = AppPreferences.getAccount(getActivity());
					String uri = data.getData().toString();
					// The local URI is stored first so the new avatar shows before the upload
					// finishes; a successful save later replaces it with the server URL.
					account.setAvatar(uri);
					AppPreferences.saveAccount(getActivity(), account);

					refreshProfile();
					getActivity().setResult(Activity.RESULT_OK);
					uploadAvatar(uri);
				}
				break;
			}
		}
	}
	
	/**
	 * Dispatches row clicks by view id. The avatar opens the image picker with cropping on, under
	 * request code 1, which onActivityResult checks.
	 */
	@Override public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.avatar_view:
			intent = new Intent(getActivity(), GetImageActivity.class);
			intent.putExtra("extra_crop", true);
			startActivityForResult(intent, 1);
			break;
		case R.id.address_item:
			intent = new Intent(getActivity(), AddressesActivity.class);
			startActivity(intent);
			break;
		case R.id.apply_item:
			intent = new Intent(getActivity(), CertificationApplyActivity.class);
			startActivity(intent);
			break;
		case R.id.password_item:
			intent = new Intent(getActivity(), ChangePhoneStepOneActivity.class);
			startActivity(intent);
			break;
		}
	}
	

	
	/**
	 * Registered in onCreateView and unregistered in onDestroyView, so it refreshes only while the
	 * view exists.
	 */
	BroadcastReceiver profileUpdateReceiver = new ProfileOverviewReceiver(this);
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		View view = inflater.inflate(R.layout.fragment_profile_overview, container, false);
		placeholderView = (ImageView) view.findViewById(R.id.default_avatar_image);
		avatarView = (SimpleDraweeView) view.findViewById(R.id.avatar_view);
		nameText = (TextView) view.findViewById(R.id.account_name);
		statusBadge = (TextView) view.findViewById(R.id.is_agent);
		hintView = (TextView) view.findViewById(R.id.username);
		statusText = (TextView) view.findViewById(R.id.apply_status);
		
		// Fills the views from stored data right away rather than waiting for a broadcast.
		refreshProfile();
		setHasOptionsMenu(true);

		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileUpdateReceiver,
				new IntentFilter("action_modify_profile_overview"));
		
		return view;
	}
	
	@Override public void onDestroyView() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileUpdateReceiver);
		
		super.onDestroyView();
	}
	
	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		inflater.inflate(R.menu.menu_home_fragment, menu);
	}
	
	@Override public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		case R.id.action_help:
			intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("extra_uri", ApiConfig.staticUrl + "help.html");
			intent.putExtra("extra_title", getActivity().getString(R.string.action_help));
			getActivity().startActivity(intent);
			break;
		case R.id.action_home:
			Navigator.startMainActivity(getActivity());
			break;
		case R.id.action_service:
			// Opens a customer-service conversation with a fixed identifier string.
			CustomerServiceManager.getInstance().openConversation("YOUR_SERVICE_CLIENT_ID");
			break;
		case R.id.action_search:
			intent = new Intent(getActivity(), SearchActivity.class);
			intent.putExtra("extra_search_type", 2);
			getActivity().startActivity(intent);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		
		return true;
	}
	
	/**
	 * Reads the stored account on each call and maps certification status onto the name, hint,
	 * badge and status text. Status 2 shows the certified name. Statuses 0, 1 and 3 show the user
	 * name with a red status line. Any other value leaves these four views as they were.
	 */
	final void refreshProfile() {
		UserAccount account = AppPreferences.getAccount(getActivity());
		
		// An empty avatar falls back to the bundled default image and makes the placeholder view
		// visible.
		if (!TextUtils.isEmpty(account.getAvatar())) {
			ImageUtils.loadImage(avatarView, Uri.parse(account.getAvatar()), 
					getResources().getDimensionPixelSize(R.dimen.address_avatar_size));
			placeholderView.setVisibility(View.GONE);
		} else {
			avatarView.setImageURI(UiUtils.getResourceUri(getActivity(), R.mipmap.default_avatar));
			placeholderView.setVisibility(View.VISIBLE);
		}
		
		if (account.getCertificationStatus() == 2) {
			nameText.setText(account.getCertifiedName());
			hintView.setVisibility(View.GONE);
			// Inside this branch the status is always 2, so the badge becomes visible. No other
			// branch changes the badge, and this branch sets no text color.
			statusBadge.setVisibility(account.getCertificationStatus() == 2 ? View.VISIBLE : View.GONE);
			statusText.setText(getString(R.string.accredited));
		} else if (account.getCertificationStatus() == 1) {
			nameText.setText(account.getUserName());
			hintView.setVisibility(View.VISIBLE);
			statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.error_red));
			statusText.setText(getString(R.string.apply_failed));
		} else if (account.getCertificationStatus() == 3) {
			nameText.setText(account.getUserName());
			hintView.setVisibility(View.VISIBLE);
			statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.error_red));
			statusText.setText(getString(R.string.uncertification));
		} else if (account.getCertificationStatus() == 0) {
			nameText.setText(account.getUserName());
			hintView.setVisibility(View.VISIBLE);
			statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.error_red));
			statusText.setText(getString(R.string.order_failed));
		}
	}
	
	
	/**
	 * Sends the uploaded avatar URL in an account-update request; the dialog passed in stays open
	 * until one of the save listeners closes it.
	 */
	void saveAvatarUrl(final String avatarUrl, final Dialog dialog) {
		final String phone = AppPreferences.getAccountPhone(getActivity());
		Response.Listener<JSONObject> listener = new AvatarSaveSuccessListener(this, dialog, avatarUrl);
		Response.ErrorListener errorListener = new AvatarSaveErrorListener(this, dialog);
		
		ApiRequests.modifyUserInfo(phone, avatarUrl, listener, errorListener);
	}
	
	/**
	 * Encodes the file at the URI's path as Base64 and uploads it; if encoding yields an empty
	 * string, no dialog appears and nothing is sent.
	 */
	private void uploadAvatar(String imagePathUri) {
		Uri imageUSer = Uri.parse(imagePathUri);
		String imgPath64 = ImageUtils.encodeImageToBase64(imageUSer.getPath());
		if (!TextUtils.isEmpty(imgPath64)) {
			Response.Listener<JSONObject> listener;
			Response.ErrorListener errorListener;
			final Dialog dialog = UiUtils.createDefaultDialog(getActivity());
			// Shown before the request and handed to both listeners, which either close it or pass
			// it on to saveAvatarUrl.
			dialog.show();
			
			listener = new AvatarUploadSuccessListener(this, dialog);
			errorListener = new AvatarUploadErrorListener(this, dialog);
			ApiRequests.uploadFile(imgPath64, listener, errorListener);
		}
	}
}
