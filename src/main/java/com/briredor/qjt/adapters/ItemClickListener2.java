/*
 * Opens ItemDetailActivity for a purchasable cart entry, passing its id as extra_item_id; for any
 * other entry it only shows the unavailable-purchase toast.
 */
package com.briredor.qjt.adapters;

import android.content.Intent;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.model.CartEntry;
import com.briredor.qjt.utils.UiUtils;

class ItemClickListener2 implements View.OnClickListener {
    final QuantityCartAdapter owner;
    final CartEntry item;

    ItemClickListener2(QuantityCartAdapter owner, CartEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Checked at click time, so the choice follows the entry's state when tapped, not when the
        // row was drawn.
        if (item.isPurchasable()) {
            Intent intent = new Intent(owner.context, ItemDetailActivity.class);
            intent.putExtra("extra_item_id", item.getId());
            owner.context.startActivity(intent);
        } else {
            UiUtils.showToastRes(owner.context, R.string.unavailable_purchase_message);
        }
    }
}
