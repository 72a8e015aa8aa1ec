/*
 * Add-button handler for a ProductQuantityAdapter row. Logged-out users are sent to LoginActivity;
 * otherwise the row switches to the picker and its value rises by one.
 */
package com.briredor.qjt.adapters;

import android.content.Intent;
import android.view.View;

import com.briredor.qjt.activities.loginflow.LoginActivity;

class QuantityClickListener implements View.OnClickListener {
    final ProductQuantityAdapter adapter;
    final ProductViewHolder2 holder;

    QuantityClickListener(ProductQuantityAdapter adapter, ProductViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!adapter.loggedIn) {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        } else {
            adapter.showEditor(holder, true);
            int value = holder.quantityPicker.getValue();
            // Setting the text fires the row's QuantityTextWatcher3, which writes the new count to
            // the cart; a picker at 0 becomes "1".
            holder.quantityPicker.setTextKeepState(String.valueOf(value + 1));
        }
    }
}
