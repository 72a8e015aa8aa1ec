/*
 * Copies an order number to the system clipboard as plain text, then shows a toast on the bridge's
 * activity to say it was copied.
 */
package com.briredor.qjt.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.briredor.qjt.R;
import com.briredor.qjt.utils.UiUtils;

class CopyOrderIdRunnable implements Runnable {

    final JsBridge bridge;
    final String number;

    CopyOrderIdRunnable(JsBridge bridge, String number) {
        this.bridge = bridge;
        this.number = number;
    }

    @Override
    public void run() {
        ClipboardManager clipboard =
                (ClipboardManager) bridge.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is given a null label, so only the number text is stored.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, number));
        UiUtils.showToastRes(bridge.activity, R.string.order_number_copied);
    }

}
