package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;

import com.briredor.qjt.utils.UiUtils;

/**
 * On a network failure, closes the progress dialog and shows a toast; no tags are added.
 */
class HotWordsErrorListener implements x {
    final HotWordsFragment host;
    final Dialog dialog;

    HotWordsErrorListener(HotWordsFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void a(ad volleyError) {
        dialog.dismiss();
        UiUtils.showErrorToast(host.getActivity(), volleyError);
    }
}
