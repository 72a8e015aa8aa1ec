/*
 * Volley error listener that shows a toast built from the network error and then closes the
 * fragment's loading dialog.
 */
package com.briredor.qjt.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class PayRequestErrorHandler implements Response.ErrorListener {
  final PayFragment fragment;

  PayRequestErrorHandler(PayFragment parent) {
    super();
    this.fragment = parent;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    fragment.loadingDialog.dismiss();
  }
}
