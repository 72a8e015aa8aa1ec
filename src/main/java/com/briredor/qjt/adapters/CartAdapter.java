/*
 * Backs a ListView of cart contents in which each Dock becomes a header row followed by its
 * DockItem rows, flattened into items and indexed by dock id and sku key in itemsByKey. Check-box
 * state lives in selectionStates under those same keys. Header keys are recomputed from their
 * items by refreshGroupState, and every notifyDataSetChanged rebuilds the rows, prunes stale keys
 * and tells the OnChangeListener before the ListView rebinds. Entering edit mode snapshots
 * quantities, and leaving it sends the changed items through ApiRequests, with RefreshListener or
 * RefreshErrorListener closing the progress dialog. A delete goes through ApiRequests, and
 * DeleteSuccessListener then edits groups and items directly.
 */
package com.briredor.qjt.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.items.ToggleListener;
import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.model.Dock;
import com.briredor.qjt.model.DockItem;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.LimitIndicator;
import com.briredor.qjt.views.NumberPickerEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the touch listener for every item row and quantity picker it inflates. It is also the
 * ToggleListener whose onToggle checks or clears all rows at once.
 */
public class CartAdapter extends BaseAdapter
        implements View.OnTouchListener, ToggleListener {

    /**
     * Used to inflate rows and to create dialogs and strings. The network listeners read this
     * field directly.
     */
    Context context;
    /**
     * Shared with the caller and mutated in place by DeleteSuccessListener. The flattened rows are
     * always rebuilt from this list.
     */
    List<Dock> groups;
    /**
     * Flattened rows, each Dock followed by its DockItems. The positions used by getView and
     * deleteItem index into this list.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Keyed by sku key for items and by dock id for headers. A key that is absent reads as
     * unselected.
     */
    private Map<String, CheckState> selectionStates = new HashMap<>();
    /**
     * Maps the same keys back to their Dock or DockItem. It is used to prune selectionStates and
     * to tell header keys apart from item keys.
     */
    private Map<String, Object> itemsByKey = new HashMap<>();
    private boolean editMode = false;

    /**
     * Counts captured when edit mode is entered, compared against the current counts when it is
     * left.
     */
    private Map<DockItem, Integer> originalQuantities = new HashMap<>();

    OnChangeListener changeListener;

    public CartAdapter(final Context context, final List<Dock> groups) {
        this.context = context;
        this.groups = groups;
        rebuildIndex();
    }

    /**
     * Only selectable items are changed here. The header key itself is recomputed by the
     * notifyDataSetChanged call, so a group with no selectable item ends up unchecked even when
     * selected is true.
     */
    void setGroupSelected(Dock group, boolean selected) {
        for (DockItem item : group.getItems()) {
            if (item.isSelectable()) {
                setKeySelected(item.getSkuKey(), selected);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Updates an existing CheckState in place or stores a new one. The key need not belong to a
     * current row, but refreshState later drops keys that are missing from itemsByKey.
     */
    void setKeySelected(String key, boolean selected) {
        CheckState state;
        if (selectionStates.containsKey(key)) {
            state = selectionStates.get(key);
            state.selected = selected;
        } else {
            state = CheckState.create(selected);
        }
        selectionStates.put(key, state);
    }

    /**
     * Headers and items share one map, so a dock id equal to a sku key would replace the earlier
     * entry. Example: groups A (items a1, a2) and B (item b1) give items [A, a1, a2, B, b1].
     */
    private void rebuildItems(List<Dock> groups) {
        items.clear();
        itemsByKey.clear();
        for (Dock group : groups) {
            items.add(group);
            itemsByKey.put(group.getDockId(), group);
            items.addAll(group.getItems());
            for (DockItem item : group.getItems()) {
                itemsByKey.put(item.getSkuKey(), item);
            }
        }
    }

    /**
     * Writes the header key only when every selectable item is selected or the header is currently
     * checked. Example: with 3 selectable items, 2 of them selected, and the header checked, the
     * header is set false and the method returns true. If the header was unchecked, nothing is
     * written and it returns false.
     */
    boolean refreshGroupState(Dock group) {
        boolean allSelected = allItemsSelected(group);
        if (allSelected || isKeySelected(group.getDockId())) {
            setKeySelected(group.getDockId(), allSelected);
            return true;
        }
        return false;
    }

    private boolean isKeySelected(String key) {
        return selectionStates.containsKey(key) ? selectionStates.get(key).selected : false;
    }

    void removeKey(String key) {
        selectionStates.remove(key);
    }

    /**
     * Stops at the first unselected selectable item and ignores non-selectable ones. A group with
     * no selectable item returns false because count stays 0.
     */
    private boolean allItemsSelected(Dock group) {
        int count = 0;
        boolean selected = true;
        for (DockItem item : group.getItems()) {
            if (item.isSelectable()) {
                if (isKeySelected(item.getSkuKey())) {
                    count++;
                } else {
                    selected = false;
                    break;
                }
            }
        }
        return selected && count > 0;
    }

    /**
     * Counts the selected selectable items in one group; selectedByGroup uses it to skip groups
     * that have none.
     */
    private int countSelected(Dock group) {
        int count = 0;
        for (DockItem item : group.getItems()) {
            if (item.isSelectable()) {
                count = isKeySelected(item.getSkuKey()) ? count + 1 : count;
            }
        }
        return count;
    }

    /**
     * The order matters, because refreshState prunes against itemsByKey, so the rows must be
     * rebuilt first.
     */
    private void rebuildIndex() {
        rebuildItems(groups);
        refreshState();
    }

    private void refreshState() {
        // Removes keys whose row no longer exists, for example after a delete, so totals and
        // counts do not include them.
        selectionStates.keySet().retainAll(itemsByKey.keySet());
        for (Dock group : groups) {
            refreshGroupState(group);
        }
    }

    /**
     * Maps each DockItem object in the current rows to its count at this moment.
     */
    private Map<DockItem, Integer> snapshotQuantities() {
        Map<DockItem, Integer> map = new HashMap<>();
        for (Object itemObj : items) {
            if (itemObj instanceof DockItem) {
                DockItem item = ((DockItem) itemObj);
                map.put(item, item.getCount());
            }
        }
        return map;
    }

    /**
     * An item is sent when its count differs from the snapshot or it had no snapshot entry, since
     * equals(null) is false. Example: snapshot 2 and now 3 means it is sent, while 2 and 2 means
     * it is skipped. With no changes, no dialog or request is created.
     */
    private void submitQuantityChanges() {
        List<DockItem> changed = new ArrayList<>();
        Map<DockItem, Integer> map = snapshotQuantities();
        for (DockItem key : map.keySet()) {
            if (!map.get(key).equals(originalQuantities.get(key))) {
                changed.add(key);
            }
        }
        if (changed.size() != 0) {
            // The dialog is handed to both listeners, which dismiss it on success or on error.
            final Dialog progressDialog = UiUtils.createCustomDialog(context, true);
            ApiRequests.addShoppingCartItems(
                    AppPreferences.getAccountPhone(context), changed,
                    new RefreshListener(this, progressDialog),
                    new RefreshErrorListener(this, progressDialog));
        }
    }

    /**
     * position must index a DockItem row in items, or the cast fails. The same position is stored
     * in DeleteSuccessListener, which removes the row at that index when the response arrives.
     */
    public void deleteItem(final int position) {
        final DockItem item = (DockItem) items.get(position);
        final Dialog progressDialog = UiUtils.createCustomDialog(context, true);
        ApiRequests.addShoppingCartItem(AppPreferences.getAccountPhone(context),
                item.getDock().getDockId(), item.getStockId(),
                new DeleteSuccessListener(this, progressDialog, position),
                new DeleteErrorListener(this, progressDialog));
    }

    public void setChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * notifyDataSetChanged runs first so rows switch between the picker and the count text. The
     * snapshot is replaced only when edit mode is entered, so leaving twice compares against the
     * same snapshot both times.
     */
    public void setEditMode(boolean edit) {
        this.editMode = edit;
        notifyDataSetChanged();
        if (edit) {
            originalQuantities = snapshotQuantities();
        } else {
            submitQuantityChanges();
        }
    }

    /**
     * 是否所有可选产品都已选中
     */
    public boolean hasSelection() {
        // Example: with two selectable items and one checked, the loops stop at the unchecked one
        // and return false. With both checked the result is true. With no selectable items
        // anywhere it is false, since count stays 0.
        boolean selected = true;
        int count = 0;
        for (Dock group : groups) {
            for (DockItem item : group.getItems()) {
                if (item.isSelectable()) {
                    if (isKeySelected(item.getSkuKey())) {
                        count++;
                    } else {
                        selected = false;
                        break;
                    }
                }
            }
            if (!selected) {
                break;
            }
        }
        return selected && count > 0;
    }

    /**
     * Header entries map to a Dock and are skipped, and so are selected keys whose item is not
     * selectable.
     */
    public int countSelectedItems() {
        int count = 0;
        for (Map.Entry<String, CheckState> entry : selectionStates.entrySet()) {
            Object obj = itemsByKey.get(entry.getKey());
            if (obj instanceof DockItem && ((DockItem) obj).isSelectable() && entry.getValue().selected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onToggle(boolean toggleOn) {
        for (Object objItem : items) {
            if (objItem instanceof DockItem && ((DockItem) objItem).isSelectable()) {
                setKeySelected(((DockItem) objItem).getSkuKey(), toggleOn);
            }
        }
        for (Dock group : groups) {
            setKeySelected(group.getDockId(), toggleOn);
        }
        notifyDataSetChanged();
    }

    /**
     * Sums price times count over selected keys that map to a DockItem and skips header keys.
     * Example: 12.5 × 2 plus 3 × 1 gives 28.0.
     */
    public double totalPrice() {
        double total = 0;
        for (String key : selectionStates.keySet()) {
            if (selectionStates.get(key).selected) {
                Object keyObj = itemsByKey.get(key);
                if (keyObj instanceof DockItem) {
                    DockItem item = (DockItem) keyObj;
                    double price = item.getPrice();
                    total += price*item.getCount();
                }
            }
        }
        return total;
    }

    /**
     * Groups with no selected selectable item are left out. The map is keyed by the Dock objects,
     * and each list keeps the group's item order.
     */
    public Map<Dock, List<DockItem>> selectedByGroup() {
        Map<Dock, List<DockItem>> map = new HashMap<>();
          for (Dock group : groups) {
          int selectedCount = countSelected(group);
              if (selectedCount > 0) {
                  List<DockItem> list = new ArrayList<>();
                  for (DockItem item : group.getItems()) {
                      if (isKeySelected(item.getSkuKey())) {
                          list.add(item);
                      }
                }
            map.put(group, list);
        }
        }
        return map;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values returned by getItemViewType so the ListView recycles header
        // views and item views separately.
        return 2;
    }

    /**
     * 0-dock 1-products
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof Dock) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        switch (getItemViewType(position)) {
            case 0:
                // TITLE
                final GroupHolder groupHolder;

                // Each view is inflated once and its children are cached in the tag, so recycled
                // views reuse the holder.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.element_cart_group_header, parent, false);
                    groupHolder = new GroupHolder();
                    groupHolder.divider = convertView.findViewById(R.id.group_divider);
                    groupHolder.selectBox = (CheckBox) convertView.findViewById(R.id.group_check_box);
                    convertView.setTag(groupHolder);
                } else {
                    groupHolder = (GroupHolder) convertView.getTag();
                }

                // The first header has no divider above it.
                if (position == 0) {
                    groupHolder.divider.setVisibility(View.GONE);
                } else {
                    groupHolder.divider.setVisibility(View.VISIBLE);
                }

                final Dock group = (Dock) getItem(position);
                // The dock id is looked up by name, and an unknown id shows an empty title.
                AreaNode areaNode = DockDistrictRepository.getDockByName(group.getDockId());
                String groupName = areaNode != null ? areaNode.getName() : "";

                groupHolder.selectBox.setText(groupName);

                // The old listener is removed before setChecked. This stops the rebind of a
                // recycled box from firing the previous group's listener and changing that group's
                // selection.
                groupHolder.selectBox.setOnCheckedChangeListener(null);
                groupHolder.selectBox.setChecked(isKeySelected(group.getDockId()));
                groupHolder.selectBox.setOnCheckedChangeListener(
                        new GroupCheckListener2(this, group));

                break;
            default:
                final CartItemHolder itemHolder;

                if (convertView == null) {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.element_cart_item, parent, false);
                    itemHolder = new CartItemHolder();

                    itemHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
                    itemHolder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.image);
                    itemHolder.titleView = (TextView) convertView.findViewById(R.id.item_header);
                    itemHolder.priceView = (TextView) convertView.findViewById(R.id.cart_item_price);
                    itemHolder.subtitleView = (TextView) convertView.findViewById(R.id.item_subtitle);
                    itemHolder.container = (RelativeLayout) convertView.findViewById(R.id.container);
                    itemHolder.labelView = (TextView) convertView.findViewById(R.id.text_label);
                    itemHolder.quantityPicker = (NumberPickerEditText)
                            convertView.findViewById(R.id.quantity_picker);
                    itemHolder.detailView = (TextView) convertView.findViewById(R.id.text_detail);
                    itemHolder.statusView = (TextView) convertView.findViewById(R.id.text_status);
                    // 设置中划线
                    itemHolder.statusView.setPaintFlags(
                            itemHolder.statusView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    itemHolder.countView = (TextView) convertView.findViewById(R.id.in_number);
                    itemHolder.divider = convertView.findViewById(R.id.divider);

                    // touching the picker makes it focusable for editing
                    itemHolder.quantityPicker.setOnTouchListener(this);
                    // touching the row makes the picker unfocusable
                    convertView.setOnTouchListener(this);

                    convertView.setTag(itemHolder);
                } else {
                    itemHolder = (CartItemHolder) convertView.getTag();
                }

                final DockItem item = (DockItem) getItem(position);

                // The divider under a dock's last item is made invisible rather than gone, so it
                // still takes up its space.
                if (!item.isLastInDock()) {
                    itemHolder.divider.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.divider.setVisibility(View.INVISIBLE);
                }

                if (editMode) {
                    itemHolder.quantityPicker.setVisibility(View.VISIBLE);
                    itemHolder.countView.setVisibility(View.GONE);

                    // The QuantityWatcher from the row's previous binding is kept in the picker's
                    // tag and removed here. Without this, typing would also change the count of
                    // the item the recycled row showed before.
                    if (itemHolder.quantityPicker.getTag() instanceof TextWatcher) {
                        itemHolder.quantityPicker.removeTextChangedListener(
                                (TextWatcher) itemHolder.quantityPicker.getTag());
                    }
                    // The count is written between detachTextWatcher and attachTextWatcher. The
                    // new QuantityWatcher is added only afterwards, so writing the bound count
                    // does not run its afterTextChanged.
                    itemHolder.quantityPicker.detachTextWatcher();
                    itemHolder.quantityPicker.setTextKeepState(item.getCount()+"");
                    itemHolder.quantityPicker.attachTextWatcher();
                    // The upper bound is built from the stock count and the purchase limit, and
                    // the lower bound is 1.
                    itemHolder.quantityPicker.setMaxValue(new LimitIndicator(item.getStockCount(), item.getPurchaseLimit()));
                    itemHolder.quantityPicker.setMinValue(1);
                    // Even in edit mode the picker is hidden for items not on sale or out of
                    // stock. Since countView is already gone, such a row then shows neither the
                    // picker nor the count text.
                    if (!item.isOnSale() || item.getStockCount()==0) {
                        itemHolder.quantityPicker.setVisibility(View.GONE);
                    } else {
                        itemHolder.quantityPicker.setVisibility(View.VISIBLE);
                    }
                    TextWatcher textWatcher = new QuantityWatcher(this, item, itemHolder);

                    itemHolder.quantityPicker.addTextChangedListener(textWatcher);
                    itemHolder.quantityPicker.setTag(textWatcher);
                } else {
                    itemHolder.quantityPicker.setVisibility(View.GONE);
                    itemHolder.countView.setVisibility(View.VISIBLE);
                }

                ImageUtils.loadImage(itemHolder.imageView, Uri.parse(item.getImage()), 80);
                // Uses the same listener swap as the header box, so binding does not trigger
                // selection changes.
                itemHolder.checkBox.setOnCheckedChangeListener(null);
                itemHolder.checkBox.setChecked(isKeySelected(item.getSkuKey()));
                itemHolder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, item));
                itemHolder.priceView.setText(item.getName());
                itemHolder.subtitleView.setText(item.getSkuText());
                // detailView shows the current price and statusView the struck-through original
                // price, both formatted by FormatUtils and styled by UiUtils.
                UiUtils.setYuanSymbolSize(parent.getContext(), itemHolder.detailView,
                        FormatUtils.formatYuanMasked(item.getPrice(), true));
                UiUtils.setYuanSymbolSize(parent.getContext(), itemHolder.statusView,
                        FormatUtils.formatYuanMasked(item.getOriginalPrice(), true));
                itemHolder.countView.setText(String.format(context.getString(R.string.in_number),
                        item.getCount()));

                // The default label background is restored on every bind because the all-special
                // and exclusive-price branches replace it.
                itemHolder.labelView.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.label_background));

                // Status 1 resets the row to its normal look before checking the sub-cases, while
                // 0 and 2 show the row as invalid. Any other status changes none of these views.
                switch (item.getStatus()) {
                    case 1:
                        itemHolder.container.setVisibility(View.VISIBLE);
                        itemHolder.statusView.setVisibility(View.VISIBLE);
                        itemHolder.labelView.setVisibility(View.GONE);
                        itemHolder.titleView.setVisibility(View.GONE);
                        itemHolder.checkBox.setEnabled(true);

                        // Sold-out, all-special and exclusive-price items get a disabled box, and
                        // their key is cleared directly in selectionStates. No notify is issued
                        // from here, so totals pick up the change on the next refresh.
                        if (item.getStockCount() == 0) {
                            // NO STOCK
                            itemHolder.container.setVisibility(View.GONE);
                            itemHolder.titleView.setVisibility(View.VISIBLE);
                            itemHolder.titleView.setBackgroundResource(R.drawable.gray_background);
                            itemHolder.titleView.setText(R.string.off_shelf_icon);
                            itemHolder.labelView.setVisibility(View.VISIBLE);
                            itemHolder.labelView.setText(R.string.sold_out);
                            itemHolder.checkBox.setEnabled(false);
                            setKeySelected(item.getSkuKey(), false);
                            break;
                        } else if (item.isAllSpecial()) {
                            itemHolder.statusView.setVisibility(View.GONE);
                            itemHolder.labelView.setBackground(
                                    ContextCompat.getDrawable(context, R.drawable.label_background_2));
                            itemHolder.labelView.setVisibility(View.VISIBLE);
                            itemHolder.labelView.setText(R.string.all_special);
                            itemHolder.checkBox.setEnabled(false);
                            setKeySelected(item.getSkuKey(), false);
                            break;
                        } else if (item.hasExclusivePrice()) {
                            itemHolder.statusView.setVisibility(View.GONE);
                            itemHolder.labelView.setBackground(
                                    ContextCompat.getDrawable(context, R.drawable.label_background_2));
                            itemHolder.labelView.setVisibility(View.VISIBLE);
                            itemHolder.labelView.setText(R.string.exclusive_price);
                            itemHolder.checkBox.setEnabled(false);
                            setKeySelected(item.getSkuKey(), false);
                            break;
                        }
                        break;
                    case 0:
                        itemHolder.container.setVisibility(View.GONE);
                        itemHolder.labelView.setVisibility(View.VISIBLE);
                        itemHolder.titleView.setVisibility(View.VISIBLE);
                        itemHolder.titleView.setBackgroundResource(R.drawable.gray_background);
                        itemHolder.titleView.setText(R.string.off_shelf_icon);
                        itemHolder.labelView.setText(R.string.invalid_product);
                        itemHolder.checkBox.setEnabled(false);
                        setKeySelected(item.getSkuKey(), false);
                        break;
                    case 2:
                        itemHolder.container.setVisibility(View.GONE);
                        itemHolder.labelView.setVisibility(View.VISIBLE);
                        itemHolder.titleView.setVisibility(View.VISIBLE);
                        itemHolder.titleView.setBackgroundResource(R.drawable.gray_background);
                        itemHolder.titleView.setText(R.string.off_shelf_icon);
                        itemHolder.labelView.setText(R.string.invalid_product);
                        itemHolder.checkBox.setEnabled(false);
                        setKeySelected(item.getSkuKey(), false);
                        break;
                }

                break;
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds the rows and prunes the selection before the listener and the ListView read
        // them. Because of this, every selection change routed through this method also recomputes
        // header states.
        rebuildIndex();
        if (changeListener != null) {
            changeListener.onDataChanged();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The else branch reads a CartItemHolder from the tag. This holds because getView
        // registers only pickers and item-row roots, and the roots carry that holder.
        if (v instanceof EditText) {
            EditText editText = ((EditText) v);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        } else {
            CartItemHolder holder = (CartItemHolder) v.getTag();
            holder.quantityPicker.setFocusable(false);
            holder.quantityPicker.setFocusableInTouchMode(false);
        }
        // Returning false leaves the event unconsumed, so normal click and editing handling still
        // runs.
        return false;
    }
}
