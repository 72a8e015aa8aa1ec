/*
 * Shows the user's frequently bought products for the current dock and sends the chosen quantities
 * to the cart. onCreate inflates the layout into the container, binds the adapter to the shared
 * items list and starts loadItems. ReplenishmentLoadListener fills that list and refreshes the
 * adapter. The adapter reports changes through onQuantityChanged, which updates the footer and the
 * add button. onClick turns the adapter's cart into DockItem lines for addShoppingCartItems, and
 * each request shows its own dialog that its listeners close.
 */
package com.briredor.qjt.activities.history;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.adapters.QuantityCartAdapter;
import com.briredor.qjt.adapters.QuantityChangeListener;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.Pager;
import com.briredor.qjt.model.CartEntry;
import com.briredor.qjt.model.CartItem;
import com.briredor.qjt.model.Dock;
import com.briredor.qjt.model.DockItem;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速补货：列出常购商品（Order.GetQuickOrderList），勾选并调整数量后加入购物车
 */
public class ReplenishmentActivity extends ToolbarActivity implements QuantityChangeListener, View.OnClickListener {

    /**
     * Shared with the adapter and with ReplenishmentLoadListener, which clears and refills it in
     * place, so it must stay the same instance.
     */
    final ArrayList<CartEntry> items = new ArrayList<>();
    QuantityCartAdapter adapter;
    ListView listView;
    private TextView countView;
    private TextView priceView;
    private View addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_replenishment);
        getLayoutInflater().inflate(R.layout.activity_replenishment,
                (ViewGroup) findViewById(R.id.activity_container), true);
        countView = (TextView) findViewById(R.id.fragment_replenishment_count);
        priceView = (TextView) findViewById(R.id.fragment_replenishment_price);
        addButton = findViewById(R.id.fragment_replenishment_check);
        addButton.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.fragment_replenishment_list);
        adapter = new QuantityCartAdapter(this, R.layout.item_replenishment, items);
        adapter.setQuantityListener(this);
        listView.setAdapter(adapter);
        // Before anything loads, this sets the footer to a count of 0 and a zero total and
        // disables the add button.
        onQuantityChanged(0, 0);
        loadItems();
    }

    private void loadItems() {
        Dialog dialog = UiUtils.createDefaultDialog(this);
        dialog.show();
        // The list is chosen by the account phone and the stored dock's code, and it is requested
        // with a fresh Pager.
        ApiRequests.getQuickOrderList(AppPreferences.getAccountPhone(this),
                AppPreferences.getDock(this).getCode(), new Pager(),
                new ReplenishmentLoadListener(this, dialog), new ReplenishmentErrorListener(this, dialog));
    }

    /** 底部显示已选数量和金额，没有选中时不能加入购物车 */
    @Override
    public void onQuantityChanged(int count, double total) {
        countView.setText(String.valueOf(count));
        UiUtils.setPriceText(this, priceView, total);
        addButton.setEnabled(count > 0);
    }

    /** 选中的商品按数量加入当前码头的购物车 */
    @Override
    public void onClick(View v) {
        List<DockItem> cartItems = new ArrayList<>();
        // Only the dock id is copied into this new Dock, and that single Dock object is shared by
        // every line built below.
        Dock dock = new Dock();
        dock.setDockId(AppPreferences.getDock(this).getDockId());
        // Each item in the adapter's cart becomes one line holding its stockId and quantity.
        for (CartItem item : adapter.getCart().getItems()) {
            JSONObject json = new JSONObject();
            // A JSONException is ignored here, and the line is still added with whatever fields
            // were put before it.
            try {
                json.put("stockId", item.getProduct().getId());
                json.put("count", item.getQuantity());
            } catch (JSONException ignored) {
            }
            DockItem dockItem = new DockItem(json);
            dockItem.setDock(dock);
            cartItems.add(dockItem);
        }
        Dialog dialog = UiUtils.createDefaultDialog(this);
        dialog.show();
        // This reuses the error listener class from the load, so a network failure here also
        // closes this dialog and toasts the error.
        ApiRequests.addShoppingCartItems(AppPreferences.getAccountPhone(this), cartItems,
                new ReplenishmentCartListener(this, dialog), new ReplenishmentErrorListener(this, dialog));
    }
}
