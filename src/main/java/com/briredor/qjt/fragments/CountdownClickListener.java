/*
 * Click handler for the pay flow that starts the fragment's countdown with 90 on the holder's
 * countDivider view, asks the fragment to submit the payment, then disables that view.
 */
package com.briredor.qjt.fragments;

import android.view.View;
import android.widget.TextView;

import com.briredor.qjt.adapters.CartItemViewHolder2;

class CountdownClickListener implements View.OnClickListener {
  final PayFragment fragment;
  final CartItemViewHolder2 binding;

  CountdownClickListener(PayFragment parent, CartItemViewHolder2 binding) {
    super();
    this.fragment = parent;
    this.binding = binding;
  }

  @Override
  public void onClick(View v) {
    fragment.startCodeCountdown(90, (TextView) binding.countDivider);
    fragment.submitPayment();
    // A disabled view no longer delivers clicks, so repeated taps cannot call submitPayment again
    // until something re-enables it.
    binding.countDivider.setEnabled(false);
  }
}
