package com.briredor.qjt.fragments;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Network failure handler that shows the toast first, then closes the loading dialog.
 */
class PayRequestErrorHandler implements x {
  final PayFragment fragment;

  PayRequestErrorHandler(PayFragment parent) {
    super();
    this.fragment = parent;
  }

  @Override
  public void a(ad volleyError) {
    UiUtils.showErrorToast(fragment.getActivity(), volleyError);
    fragment.loadingDialog.dismiss();
  }
}
