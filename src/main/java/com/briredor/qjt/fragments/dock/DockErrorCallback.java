/*
 * Handles a failed dock lookup started by DockFragment.showMessage. A failure for any name other
 * than 成都 retries with 成都, and a failure for 成都 itself only ends the pull-to-refresh.
 */
package com.briredor.qjt.fragments.dock;

import com.briredor.qjt.utils.ErrorCallback;

class DockErrorCallback implements ErrorCallback {
    final DockFragment fragment;
    final boolean isSuccessMessage;

    DockErrorCallback(DockFragment fragment, boolean isSuccessMessage) {
        this.fragment = fragment;
        this.isSuccessMessage = isSuccessMessage;
    }

    @Override
    public void onError(Exception e) {
        if (!isSuccessMessage) {
            fragment.showMessage("成都");
        } else {
            fragment.refreshLayout.refreshComplete();
        }
    }
}
