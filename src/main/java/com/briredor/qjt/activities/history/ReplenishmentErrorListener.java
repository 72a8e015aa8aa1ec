package com.briredor.qjt.activities.history;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

/**
 * A network failure of the list or of the cart request: the dialog closes and the error is toasted.
 */
class ReplenishmentErrorListener implements Response.ErrorListener {
    final ReplenishmentActivity activity;
    final Dialog dialog;

    ReplenishmentErrorListener(ReplenishmentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        UiUtils.showErrorToast(activity, error);
    }
}
