package com.briredor.qjt.fragments;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.R;
import com.briredor.qjt.utils.UiUtils;

/**
 * Network failure of the pay method request shows the order-info error and closes the loading
 * dialog.
 */
class PayInfoErrorCallback implements x {
  final PayInfoCallback parent;

  PayInfoErrorCallback(PayInfoCallback parent) {
    super();
    this.parent = parent;
  }

  @Override
  public void a(ad volleyError) {
    UiUtils.showToast(parent.fragment.getActivity(), parent.fragment.getString(R.string.message_error_order_info));
    parent.fragment.loadingDialog.dismiss();
  }
}
