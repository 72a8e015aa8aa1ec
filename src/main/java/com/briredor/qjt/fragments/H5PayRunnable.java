/*
 * Runs an Alipay H5 payment for payUrl and turns the returned result code into extras for
 * PayResultActivity. It then opens that activity and finishes the host activity. The order id is
 * attached on every path, and the formatted price only on success.
 */
package com.briredor.qjt.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.briredor.qjt.activities.order.PayResultActivity;

class H5PayRunnable implements Runnable {
  final PayFragment fragment;
  final String payUrl;
  final PayTask pay;

  H5PayRunnable(PayFragment parent, PayTask pay, String payUrl) {
    super();
    this.fragment = parent;
    this.pay = pay;
    this.payUrl = payUrl;
  }

  @SuppressLint("DefaultLocale")
  @Override
  public void run() {
    Intent intent = new Intent(fragment.getActivity(), PayResultActivity.class);
    // 9000、8000 按支付成功处理，其余已知结果码按支付失败处理
    switch (Integer.valueOf(pay.h5Pay(payUrl, true).a())) {
      case 9000:
      case 8000:
        intent.putExtra("extra_pay_result", 1);
        // Two decimals, e.g. 12.5 gives "12.50"; the default locale may use a comma as separator,
        // which is what the DefaultLocale suppression covers.
        intent.putExtra("extra_pay_price",
            String.format("%.2f", fragment.payAmount));
        break;

      case 4000:
      case 5000:
      case 6001:
      case 6002:
        intent.putExtra("extra_pay_result", 0);
        break;
      default:
        break;
    }
    intent.putExtra("extra_pay_order_id", fragment.order.getOrderSysNo());
    fragment.getActivity().startActivity(intent);
    fragment.getActivity().finish();
  }
}
