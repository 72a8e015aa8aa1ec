/*
 * Volley error callback used with AddressAdapter requests. When a request fails, it dismisses the
 * dialog it holds and reports the error as a toast in the adapter's context.
 */
package com.briredor.qjt.adapters;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class DismissDialogErrorListener implements Response.ErrorListener {
    final AddressAdapter owner;
    final Dialog dialog;

    DismissDialogErrorListener(AddressAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog goes first, so it is closed even if showing the toast fails.
        dialog.dismiss();
        UiUtils.showErrorToast(owner.context, error);
    }
}
