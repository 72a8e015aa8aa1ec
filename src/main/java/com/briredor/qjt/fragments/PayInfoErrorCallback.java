/*
 * Network error listener for the pay-list query that shows the order-info error toast, not the
 * Volley error, and closes the loading dialog.
 */
package com.briredor.qjt.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.R;
import com.briredor.qjt.utils.UiUtils;

class PayInfoErrorCallback implements Response.ErrorListener {
  final PayInfoCallback parent;

  PayInfoErrorCallback(PayInfoCallback parent) {
    super();
    this.parent = parent;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    UiUtils.showToast(parent.fragment.getActivity(), parent.fragment.getString(R.string.message_error_order_info));
    parent.fragment.loadingDialog.dismiss();
  }
}
