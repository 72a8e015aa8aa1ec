/*
 * Binds CartEntry products into rows with an add button and a quantity picker tied to the
 * ShoppingCart singleton. getView reads each entry's cart quantity: zero shows the add button and
 * original price, while a positive count shows the picker instead. Edits flow back to the cart
 * through QuantityTextWatcher3, and the add button works through QuantityClickListener. Both share
 * the row's holder and call showEditor to swap the controls. The observer passed in is the one the
 * watcher detaches around its own cart updates.
 */
package com.briredor.qjt.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.model.CartEntry;
import com.briredor.qjt.model.CartItem;
import com.briredor.qjt.model.ShoppingCart;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.LimitIndicator;
import com.briredor.qjt.views.NumberPickerEditText;

import java.util.List;
import java.util.Observer;

public class ProductQuantityAdapter extends ArrayAdapter<CartEntry> {
    Context context;
    int layoutId;
    List<CartEntry> items;
    int imageSize;
    String currencySymbol;
    /**
     * Shared cart singleton; rows read quantities from it and QuantityTextWatcher3 writes to it.
     */
    ShoppingCart cartManager = ShoppingCart.getInstance();
    int smallSize;
    int thumbSize;
    /**
     * Unit noun from R.string.product_boxes, appended to the quantity label.
     */
    String suffix;
    /**
     * QuantityTextWatcher3 removes it before each cart update and adds it back afterwards, so it
     * is registered on the cart after any edit.
     */
    Observer observer;
    /**
     * Checked by QuantityClickListener before allowing additions, and passed to
     * formatMaskedAmount; change it with setLoggedIn.
     */
    boolean loggedIn;

    public ProductQuantityAdapter(Context context, int layoutId, List<CartEntry> items, Observer obs) {
        super(context, layoutId, items);
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
        this.imageSize = context.getResources().getDimensionPixelSize(R.dimen.product_image);
        this.currencySymbol = AppPreferences.getDock(context).getCurrencySymbol();
        this.thumbSize = UiUtils.dipToPx(context, 54);
        this.smallSize = UiUtils.dipToPx(context, 37);
        this.suffix = context.getString(R.string.product_boxes);
        this.observer = obs;
        this.loggedIn = UserAccount.isLoggedIn(context);
    }

    /**
     * Builds the unit label from a fixed count of one, so a suffix S gives "1S" with no space.
     */
    private String getQuantityLabel() {
        String quantity = "1";
        String noun = suffix;
        return quantity + noun;
    }

    /**
     * Shows either the picker or the add button with its struck price label, never both; visible
     * true hides the button and the label.
     */
    final void showEditor(ProductViewHolder2 holder, boolean visible) {
        holder.quantityPicker.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.addButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        holder.selectLabel.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setLoggedIn(boolean status) {
        this.loggedIn = status;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProductViewHolder2 holder;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ProductViewHolder2(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            holder.quantityLabelView = (TextView) convertView.findViewById(R.id.item_unit);
            holder.selectLabel = (TextView) convertView.findViewById(R.id.label_select);
            holder.priceView = (TextView) convertView.findViewById(R.id.item_price);
            holder.addButton = (ImageView) convertView.findViewById(R.id.item_add);
            holder.quantityPicker = (NumberPickerEditText) convertView.findViewById(R.id.quantity_picker);
            holder.editorContainer = (RelativeLayout) convertView.findViewById(R.id.editor_container);
            holder.emptyLabel = (TextView) convertView.findViewById(R.id.label_empty);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder2) convertView.getTag();
        }

        CartEntry entry = getItem(position);

        // A recycled row still carries the watcher of its previous entry
        Object tag = holder.quantityPicker.getTag();
        if (tag instanceof TextWatcher) {
            holder.quantityPicker.removeTextChangedListener((TextWatcher) tag);
        }
        // Listeners are cleared before the text is reset below, so writing "0" or the cart count
        // does not fire a watcher into the cart.
        holder.quantityPicker.detachTextWatcher();

        // Same badge choice as in ProductListAdapter: trade types "1" to "3" pick a flag, others
        // give 0, and a gift overrides; 0 draws no left drawable.
        final int iconId;
        switch (entry.getTradeType()) {
            case "1":
                iconId = R.drawable.ic_flag_trade;
                break;
            case "2":
                iconId = R.drawable.ic_flag_int;
                break;
            case "3":
                iconId = R.drawable.ic_flag_global;
                break;
            default:
                iconId = 0;
                break;
        }
        final int icon = entry.isGift() ? R.drawable.ic_gift : iconId;
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        holder.nameView.setText(entry.getName());
        holder.quantityLabelView.setText(getQuantityLabel());
        // Price shown masked or plain depending on loggedIn.
        holder.priceView.setText(FormatUtils.formatMaskedAmount(entry.getPrice(), loggedIn));
        holder.selectLabel.setText(FormatUtils.formatYuan(entry.getOriginalPrice()));
        holder.selectLabel.setPaintFlags(holder.selectLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Every row starts in add-button mode; the cart lookup below switches it to the picker
        // when needed.
        showEditor(holder, false);

        // Upper bound combines stock and purchase limit through LimitIndicator.
        holder.quantityPicker.setMaxValue(new LimitIndicator(entry.getStock(), entry.getPurchaseLimit()));
        holder.quantityPicker.setMinValue(0);
        // setTextKeepState replaces the text while keeping the cursor and selection.
        holder.quantityPicker.setTextKeepState("0");

        CartItem item = cartManager.getItem(entry.getId());

        // An entry not in the cart counts as zero; a cart count of 3 shows the picker with "3",
        // while no cart item leaves the add button.
        int quantity = item != null ? item.getQuantity() : 0;
        if (quantity > 0) {
            showEditor(holder, true);
            holder.quantityPicker.setTextKeepState(String.valueOf(quantity));
        }

        // Entries with no stock hide the whole editor and show the empty label, whatever their
        // cart count.
        if (entry.getStock() == 0) {
            holder.editorContainer.setVisibility(View.GONE);
            holder.emptyLabel.setVisibility(View.VISIBLE);
        } else {
            holder.editorContainer.setVisibility(View.VISIBLE);
            holder.emptyLabel.setVisibility(View.GONE);
        }

        // New listeners are built on every bind so they capture this row's entry and holder, not
        // those of a recycled row.
        holder.addButton.setOnClickListener(new QuantityClickListener(this, holder));
        QuantityTextWatcher3 watcher = new QuantityTextWatcher3(this, holder, entry);
        holder.quantityPicker.setOnTouchListener(new NoOpTouchListener(this));
        // The watcher is attached only after all text is set, so binding never updates the cart;
        // it is kept in the tag so the next rebind can remove it.
        holder.quantityPicker.addTextChangedListener(watcher);
        holder.quantityPicker.attachTextWatcher();
        holder.quantityPicker.setTag(watcher);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rereads the currency symbol before the redraw.
        currencySymbol = AppPreferences.getDock(context).getCurrencySymbol();
        super.notifyDataSetChanged();
    }
}
