/*
 * Shows the account's saved receiving addresses, either as a full list or, in compact pick mode,
 * as a selectable list whose choice goes back to the caller as JSON on back. Addresses load when
 * the view is created and again after the add screen reports success. The latest request tag is
 * kept so onDestroyView can cancel it. A local receiver for the districts-data-updated action
 * lives exactly as long as the view.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.profile.AddressActivity;
import com.briredor.qjt.activities.profile.AddressesActivity;
import com.briredor.qjt.adapters.AddressAdapter;
import com.briredor.qjt.adapters.AddressAdapter2;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.Address;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

import java.util.ArrayList;

public class AddressListFragment extends BaseFragment {

	ListView addressList;
	View emptyView;
	
	ArrayAdapter adapter;
	
	/**
	 * Taken from the "extra_pick" argument; when true, back returns the selected address instead
	 * of only finishing.
	 */
	boolean pickMode;
	/**
	 * Tag of the most recent address query; each load overwrites it, and onDestroyView cancels it.
	 */
	Object pendingRequest;
	/**
	 * Passed to whichever adapter onCreateView builds; its size drives the ten-address cap and the
	 * default flag sent with an add.
	 */
	ArrayList<Address> addresses = new ArrayList<>();
	BroadcastReceiver addressReceiver = new DistrictsUpdateReceiver(this);
	
	/**
	 * Null until onCreateOptionsMenu runs, which the show and hide helpers check.
	 */
	Menu menu;
	boolean compactMode;

	/**
	 * Builds the intent that opens this list in compact pick mode with the given address
	 * preselected.
	 */
	public static Intent createPickIntent(Context context, String addressId) {
		Intent intent = new Intent(context, AddressesActivity.class);
		intent.putExtra("extra_show_compact", true);
		intent.putExtra("extra_selected_address_id", addressId);
		intent.putExtra("extra_pick", true);
		return intent;
	}
	
	@Override
	public String getPageName() {
		return getClass().getSimpleName();
	}
	
	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		this.menu = menu;
		
		inflater.inflate(R.menu.menu_address_fragment, menu);
	}
	
	@Override public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		case R.id.action_add_address:
			intent = new Intent(getActivity(), AddressActivity.class);
			// With no saved addresses yet, the add screen is told not to offer its default option.
			if (addresses.isEmpty()) {
				intent.putExtra("extra_show_default", false);
			}
			startActivityForResult(intent, 1);
			break;
		default :
			return super.onOptionsItemSelected(item);
		}
		
		return true;
	}
	
	public void refreshAddMenu() {
		// Ten or more hide the add item: 9 addresses show it, 10 hide it.
		if (addresses.size() >= 10) {
			hideAddMenu();
		} else {
			showAddMenu();
        }
	}
	
	public void loadAddresses() {
		final String phone = AppPreferences.getAccountPhone(getActivity());
		final Dialog dialog = UiUtils.createDefaultDialog(getActivity());
		Response.Listener<JSONObject> listener = new DistrictsLoadListener(this, dialog);
		Response.ErrorListener errorListener = new DistrictsLoadErrorListener(this, dialog);
		
		// Keeping the tag lets onDestroyView cancel the query if the view goes away before it
		// ends.
		pendingRequest = ApiRequests.queryReceiveAddress(phone, listener, errorListener);
	}
	
	private void hideAddMenu() {
		if (menu != null) {
			menu.findItem(R.id.action_add_address).setVisible(false);
		}
	}
	
	private void showAddMenu() {
		if (menu != null) {
			menu.findItem(R.id.action_add_address).setVisible(true);
		}
	}
	
	public boolean handleBackKey(int key) {
		boolean handled = false;
		
		switch (key) {
		// Only the back key is handled; any other key returns false.
		case KeyEvent.KEYCODE_BACK :
			handled = true;
			if (pickMode) {
				Intent intent = new Intent();
				// The cast holds only when compact mode built an AddressAdapter2, which
				// createPickIntent ensures by setting both flags.
				intent.putExtra("extra_picked_address", new Gson().toJson(((AddressAdapter2) adapter).getSelected()));
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			} else {
				getActivity().finish();
			}
		}
		
		return handled;
	}

	@Override 
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the add screen started from the menu; a successful add reloads the
		// list.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				loadAddresses();
			}
		}
	}
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_addresses, container, false);
		addressList = (ListView) view.findViewById(R.id.address_list);
		emptyView = view.findViewById(R.id.address_list_empty_view);
		
		emptyView.setVisibility(View.GONE);
		
		if (getArguments() != null) {
			pickMode = getArguments().getBoolean("extra_pick");
			compactMode = getArguments().getBoolean("extra_show_compact", false);
		}
		
		// Compact mode reads getArguments again without a null check, which holds because the flag
		// itself can only come from arguments.
		if (compactMode) {
			adapter = new AddressAdapter2(getActivity(), R.layout.view_address2, 
					addresses, this, getArguments().getString("extra_selected_address_id"));
		} else {
			adapter = new AddressAdapter(getActivity(), R.layout.view_address, 
					addresses, this);
		}
		
		addressList.setAdapter(adapter);
		addressList.setOnItemClickListener(new AddressPickListener2(this));
		
		loadAddresses();
		
		setHasOptionsMenu(true);
		
		// Has effect only if the menu already exists, since hideAddMenu skips a null menu.
		hideAddMenu();
		
		// Must stay paired with the unregister in onDestroyView so the receiver does not outlive
		// the view.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(addressReceiver, 
				new IntentFilter("com.briredor.ACTION_DISTRICTS_DATA_UPDATED"));

		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override public void onDestroyView() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(addressReceiver);
		
		if (pendingRequest != null) {
			RequestManager.getInstance().cancelAll(pendingRequest);
		}
		
		super.onDestroyView();
	}
}
