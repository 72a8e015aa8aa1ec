/*
 * Handles a failed address-list request by closing the loading dialog that AddressListFragment
 * opened for it, then showing an error toast built from the request's error on the fragment's
 * current activity.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class AddressListErrorListener implements Response.ErrorListener {

    final AddressListFragment fragment;

    final Dialog dialog;

    AddressListErrorListener(AddressListFragment fragment, Dialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        dialog.dismiss();

        // show error toast
        UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    }
}
