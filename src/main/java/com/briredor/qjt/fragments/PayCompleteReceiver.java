/*
 * Local broadcast receiver for the web-pay completion action, which ignores every other action. It
 * maps the status extra to a PayResultActivity launch and re-broadcasts a general pay-complete
 * action. It then unregisters fragment.webPayReceiver and finishes the host activity.
 */
package com.briredor.qjt.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.briredor.qjt.activities.order.PayResultActivity;

class PayCompleteReceiver extends BroadcastReceiver {
  final PayFragment fragment;

  PayCompleteReceiver(PayFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @SuppressLint("DefaultLocale")
  @Override
  public void onReceive(Context context, Intent intent) {
    if ("com.briredor.ACTION_WEB_PAY_COMPLETE".equals(intent.getAction())) {
      int status =
          intent.getIntExtra("extra_pay_status", 0);
      Intent resultIntent = null;
      // -1 表示支付成功，0 表示支付失败
      switch (status) {
        case -1:
          resultIntent = new Intent(fragment.getActivity(), PayResultActivity.class);
          resultIntent.putExtra("extra_pay_result", 1);
          resultIntent.putExtra("extra_pay_price",
              String.format("%.2f", fragment.payAmount));
          break;
        case 0:
          resultIntent = new Intent(fragment.getActivity(), PayResultActivity.class);
          resultIntent.putExtra("extra_pay_result", 0);
          break;
      }
      // Only -1 and 0 create an intent; any other status leaves resultIntent null, so no order id
      // is attached.
      if (resultIntent != null) {
        resultIntent.putExtra("extra_pay_order_id", fragment.order.getOrderSysNo());
      }
      fragment.getActivity().startActivity(resultIntent);
      // ACTION_PAY_COMPLETE lets other local receivers react; PaySuccessCallback sends the same
      // action after a server-confirmed payment.
      LocalBroadcastManager.getInstance(fragment.getActivity())
          .sendBroadcast(new Intent("com.briredor.ACTION_PAY_COMPLETE"));
      // Unregistering before finish stops later web-pay broadcasts from reaching this finished
      // screen.
      LocalBroadcastManager.getInstance(fragment.getActivity())
          .unregisterReceiver(fragment.webPayReceiver);
      fragment.getActivity().finish();
    }
  }
}
