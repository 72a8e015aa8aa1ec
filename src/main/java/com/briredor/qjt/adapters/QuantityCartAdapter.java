/*
 * Shows cart entries as rows with a select toggle and a quantity picker, and keeps a SelectionCart
 * in step with them. getView restores each row's checked state from checkedStates and re-adds
 * checked entries to the cart with the picker's value; ItemCheckedChangeListener and
 * QuantityTextWatcher2 then change the cart as the user toggles or edits. Each cart change flows
 * back through notifyCartChanged to the quantity listener as item count and total.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.briredor.qjt.R;
import com.briredor.qjt.model.CartEntry;
import com.briredor.qjt.model.CartItem;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.LimitIndicator;
import com.briredor.qjt.views.NumberPickerEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuantityCartAdapter extends ArrayAdapter<CartEntry>
{
    Context context;
    int layoutResId;

    List<CartEntry> items;

    /**
     * Keyed by list position, not by entry, so the states stay with positions if the list is
     * reordered.
     */
    Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
    SelectionCart cart = new SelectionCart(this);
    QuantityChangeListener quantityListener;

    public QuantityCartAdapter(Context context, int layoutResId,
                               List<CartEntry> items)
    {
        super(context, layoutResId, items);

        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;

        // Every position starts unchecked, so getView's unboxing of checkedStates never meets null
        // for existing rows.
        initCheckedStates();
    }

    final void notifyCartChanged()
    {
        // Silent until setQuantityListener is called; cart changes made before that are not
        // reported.
        if (this.quantityListener != null)
            this.quantityListener.onQuantityChanged(cart.getCount(), cart.getTotal());
    }

    private void initCheckedStates()
    {
        // Keeps states already stored and only adds false for new positions, so rows added later
        // start unchecked while existing choices stay.
        for (int i = 0; i < items.size(); ++i)
        {
            Boolean val = checkedStates.get(i);
            if (val == null)
                checkedStates.put(i, false);
        }
    }

    public SelectionCart getCart()
    {
        return cart;
    }

    public void setQuantityListener(QuantityChangeListener listener)
    {
        this.quantityListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        CartItemRowHolder h;

        if (convertView == null)
        {
            h = new CartItemRowHolder(this);
            convertView = LayoutInflater.from(context).inflate(layoutResId,
                    parent, false);
            h.titleView = (TextView) convertView.findViewById(R.id.text_name);
            h.priceView = (TextView) convertView.findViewById(R.id.text_recommended_price);
            h.quantityPicker = (NumberPickerEditText) convertView.findViewById(R.id.number_picker);
            h.selectToggle = (ToggleButton) convertView.findViewById(R.id.check_select);
            h.tagView = (TextView) convertView.findViewById(R.id.text_tag);
            h.rootView = convertView;
            convertView.setTag(h);
        }
        else
        {
            h = (CartItemRowHolder) convertView.getTag();
        }

        final CartEntry ci = getItem(position);

        //It's possible we still have a pending watcher from the last operation
        if(h.quantityPicker.getTag() instanceof  TextWatcher){
            h.quantityPicker.removeTextChangedListener((TextWatcher)h.quantityPicker.getTag());
        }


        h.quantityPicker.detachTextWatcher();

        h.titleView.setText(ci.getName());
        UiUtils.setPriceText(context, h.priceView, ci.getPrice());

        h.selectToggle.setOnCheckedChangeListener(null);	//So that unchecking doesn't remove the item as well!
        h.selectToggle.setChecked(checkedStates.get(position));
        // A recycled toggle may have been disabled for an unavailable entry, so it is re-enabled
        // before the checks below.
        h.selectToggle.setEnabled(true);

        //Tag the item and disable selection if it's out of stock or cannot be purchased
        if (!ci.isPurchasable())
        {
            h.tagView.setVisibility(View.VISIBLE);
            h.priceView.setEnabled(false);
            h.tagView.setText(R.string.shopping_item_unavailable);
            h.selectToggle.setEnabled(false);
        }
        else if (ci.isOutOfStock())
        {
            h.tagView.setVisibility(View.VISIBLE);
            h.priceView.setEnabled(false);
            h.tagView.setText(R.string.shopping_item_out_of_stock);
            h.selectToggle.setEnabled(false);
        }
        else
        {
            h.tagView.setVisibility(View.GONE);
            h.priceView.setEnabled(true);
        }

        // Null when the entry is not in the cart, in which case the picker shows 1.
        CartItem item = cart.findItem(ci.getKey());

        h.quantityPicker.setMaxValue(new LimitIndicator(ci.getStock(), ci.getPurchaseLimit()));
        h.quantityPicker.setMinValue(1);

        String valueText = item == null ? "1" : "" + item.getQuantity();
        // Set while no QuantityTextWatcher2 is attached, so this text does not write back into the
        // cart.
        h.quantityPicker.setTextKeepState(valueText);

        //Hide quantity out if it is not checked
        h.quantityPicker.setVisibility(View.GONE);
        if (checkedStates.get(position))
        {
            h.quantityPicker.setVisibility(View.VISIBLE);
            // A checked row is re-added on every draw; addItem replaces by key, so the cart keeps
            // one entry and recomputes its totals.
            cart.addItem(new CartItem(ci, h.quantityPicker.getValue()));
        }

        // Listeners are attached only after the row's state is restored, so restoring it never
        // triggers them.
        h.selectToggle.setOnCheckedChangeListener(new ItemCheckedChangeListener(this, position, h, ci));
        QuantityTextWatcher2 qtyWatcher = new QuantityTextWatcher2(this, ci, h);

        h.quantityPicker.attachTextWatcher();
        h.quantityPicker.addTextChangedListener(qtyWatcher);
        // Tagged so the next bind of this view can remove it.
        h.quantityPicker.setTag(qtyWatcher);

        h.rootView.setClickable(true);
        h.rootView.setOnClickListener(new ItemClickListener2(this, ci));

        return convertView;
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Unavailable entries are disabled as list items; out-of-stock ones stay enabled.
        return items.get(position).isPurchasable();
    }

    @Override
    public void notifyDataSetChanged()
    {
        // Fills states for any added positions before the list redraws, since getView unboxes
        // them.
        initCheckedStates();
        super.notifyDataSetChanged();
    }
}
