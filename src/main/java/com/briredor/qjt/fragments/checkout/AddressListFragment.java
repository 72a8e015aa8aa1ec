/*
 * Shows a list of DockInfo entries loaded from the server and returns the one the user taps to the
 * calling activity. Once the activity exists, it wires an OrderAdapter to the addresses list,
 * styles the list and starts one request. That request's success and error listeners share a
 * single loading dialog. The success listener refills addresses and notifies the adapter. Tearing
 * down the view cancels the pending request and closes the dialog. A tap puts the chosen entry as
 * JSON into the result intent and finishes the activity.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.briredor.qjt.adapters.OrderAdapter;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.model.DockInfo;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List of available addresses.
 */
public class AddressListFragment extends ListFragment {

    /**
     * AddressListSuccessListener clears and refills this list in place and then notifies the
     * adapter that was built on it.
     */
    List<DockInfo> addresses = new ArrayList<>();

    OrderAdapter adapter;

    /* The pending request. */
    Object pendingRequest;

    /* The loading dialog of the pending request. */
    Dialog loadingDialog;

    private void loadAddresses() {

        Dialog dialog = UiUtils.createCustomDialog(getActivity(), true);
        loadingDialog = dialog;

        // The returned handle is kept so onDestroyView can cancel the request with it; the dock id
        // comes from the fragment's arguments under extra_dock_id.
        pendingRequest = ApiRequests
                .getStoreInfoList(
                        AppPreferences.getAccountPhone(getActivity()),
                        getArguments().getString("extra_dock_id"),
                        new AddressListSuccessListener(this, dialog),
                        new AddressListErrorListener(this, dialog));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        setEmptyText(getActivity().getString(2131165435));

        adapter = new OrderAdapter(getActivity(), 2130968735, addresses);

        setListAdapter(adapter);

        getListView().setDivider(ContextCompat.getDrawable(getActivity(), 2130837641));

        // The divider height comes from an integer resource in dp and is converted to pixels for
        // the current display.
        getListView().setDividerHeight(UiUtils.dipToPx(getActivity(), getResources().getInteger(2131427342)));

        getListView().setBackgroundColor(ContextCompat.getColor(getActivity(), 2131492877));

        loadAddresses();
    }

    @Override
    public void onDestroyView() {

        // The stored handle is passed to RequestManager to cancel the outstanding request before
        // the view goes away, and any dialog still showing is closed.
        if (pendingRequest != null) {
            RequestManager.getInstance().cancelAll(pendingRequest);
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        super.onDestroyView();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        super.onListItemClick(l, v, position, id);

        Intent intent = new Intent();

        // The tapped entry is serialized with Gson under extra_picked_address, the key
        // SelfPickFragment.onActivityResult reads back into a DockInfo.
        intent.putExtra(
                "extra_picked_address",
                new Gson().toJson(addresses.get(position)));

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
