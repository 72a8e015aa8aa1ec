/*
 * Binds shopping-cart items into list rows, each showing the product name, its price and a
 * quantity picker bounded by stock and purchase limit. Every bind removes the recycled row's
 * previous QuantityTextWatcher and adds a new one tied to the row's cart item, stored as the
 * picker's tag so the next rebind can find and remove it. A long press on a row opens a confirm
 * dialog naming the product, and its confirm action goes to CartItemDeleteListener. The observer
 * given to the constructor is shared with the watchers and the delete listener.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.model.CartItem;
import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.LimitIndicator;
import com.briredor.qjt.views.NumberPickerEditText;

import java.util.List;
import java.util.Observer;

public class CartItemAdapter extends ArrayAdapter<CartItem>
{
  Context context;
  List<CartItem> items;
  int layoutId;
  /**
   * Detached and re-added around each quantity update by QuantityTextWatcher, and cast to
   * PanelFragment by CartItemDeleteListener to close the panel once the cart is empty.
   */
  Observer observer;

  public CartItemAdapter(Context context, int layoutId, List<CartItem> items, Observer observer)
  {
    super(context, layoutId, items);
    this.context = context;
    this.layoutId = layoutId;
    this.items = items;
    this.observer = observer;
  }

  /**
   * The dialog's message is only the product name; back or a touch outside cancels it without
   * deleting.
   */
  final void showDeleteDialog(int position)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
    View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_confirm, null);
    TextView messageView = (TextView)view.findViewById(R.id.confirm_message_text_view);
    View confirmView = view.findViewById(R.id.confirm_action);
    builder.setView(view);
    messageView.setText(this.items.get(position).getProduct().getName());
    AlertDialog dialog = builder.create();
    confirmView.setOnClickListener(new CartItemDeleteListener(this, dialog, position));
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    CartItemViewHolder holder;
    if (convertView == null)
    {
      holder = new CartItemViewHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
      holder.name = ((TextView)convertView.findViewById(R.id.cart_name_text_view));
      holder.price = ((TextView)convertView.findViewById(R.id.cart_price_text_view));
      holder.quantityPicker = ((NumberPickerEditText)convertView.findViewById(R.id.quantity_picker));
      holder.itemView = convertView;
      convertView.setTag(holder);
    }
    else
    {
      holder = (CartItemViewHolder)convertView.getTag();
    }
    CartItem cartItem = this.getItem(position);
    // drop the watcher of the recycled view before its text is reset
    if ((holder.quantityPicker.getTag() instanceof TextWatcher))
      holder.quantityPicker.removeTextChangedListener((TextWatcher)holder.quantityPicker.getTag());
    // The range and stored quantity are set before the new QuantityTextWatcher is added, so
    // writing the quantity into the picker does not reach that watcher or update the cart.
    holder.quantityPicker.detachTextWatcher();
    holder.name.setText(cartItem.getProduct().getName());
    UiUtils.setYuanSymbolSize(this.context, holder.price, FormatUtils.formatYuan(cartItem.getProduct().getPrice()));
    // The upper bound comes from the product's stock and purchase limit together; the lower bound
    // is 1.
    holder.quantityPicker.setMaxValue(new LimitIndicator(cartItem.getProduct().getStock(), cartItem.getProduct().getPurchaseLimit()));
    holder.quantityPicker.setMinValue(1);
    holder.quantityPicker.setTextKeepState(String.valueOf(cartItem.getQuantity()));
    QuantityTextWatcher watcher = new QuantityTextWatcher(this, cartItem, holder);
    holder.quantityPicker.addTextChangedListener(watcher);
    holder.quantityPicker.attachTextWatcher();
    // Kept as the tag so the instanceof check above can remove this exact watcher when the view is
    // recycled for another item.
    holder.quantityPicker.setTag(watcher);
    // The listener captures this position, which picks both the dialog's product name and the item
    // to remove.
    holder.itemView.setOnLongClickListener(new CartItemLongClickListener(this, position));
    return convertView;
  }
}
