package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class PropertyErrorCallback implements x {
    final SearchFilterFragment fragment;
    final Dialog dialog;

    PropertyErrorCallback(SearchFilterFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(ad adError) {
        // Closes the loading dialog and shows the error. No groups are added, so the scroll view
        // stays hidden.
        dialog.dismiss();
        UiUtils.showErrorToast(fragment.getActivity(), adError);
    }
}
