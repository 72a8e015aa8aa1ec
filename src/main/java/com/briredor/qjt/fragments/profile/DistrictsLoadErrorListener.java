/*
 * Handles a failed address-list load for AddressListFragment by dismissing the progress dialog,
 * attaching the empty view, showing an error toast and refreshing the add menu. The current
 * addresses are left untouched.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class DistrictsLoadErrorListener implements Response.ErrorListener {

    final AddressListFragment fragment;
    final Dialog progressDialog;

    DistrictsLoadErrorListener(AddressListFragment fragment, Dialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        fragment.addressList.setEmptyView(fragment.emptyView);
        UiUtils.showErrorToast(fragment.getActivity(), error);
        fragment.refreshAddMenu();
    }
}
