/*
 * Bottom bar showing the cart total, an item-count badge and a checkout button, plus a cart icon
 * that toggles an expanded state reported through ExpandListener. update reads the ShoppingCart
 * singleton to refresh these views; it runs once in onCreateView and again on each Observer
 * notification. Checkout depends on the account's certification status: statuses 0 and 3 open the
 * application screen, 1 shows a toast, and any other status builds order items and opens order
 * confirmation with request code 1. An OK result clears the cart. A DockChangeReceiver, registered
 * from onCreateView until onDestroyView, reloads the cart when the dock changes.
 */
package com.briredor.qjt.fragments.search;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.profile.CertificationApplyActivity;
import com.briredor.qjt.common.CountFormatter;
import com.briredor.qjt.fragments.checkout.ConfirmOrderFragment;
import com.briredor.qjt.model.Account;
import com.briredor.qjt.model.CartItem;
import com.briredor.qjt.model.CartProduct;
import com.briredor.qjt.model.OrderItem;
import com.briredor.qjt.model.SearchHistory;
import com.briredor.qjt.model.ShoppingCart;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class DockStatusFragment extends Fragment implements View.OnClickListener, Observer {

    TextView balanceText;
    TextView badgeText;
    TextView certifyButton;
    /**
     * Starts false and changes only through toggleExpanded.
     */
    boolean expanded;
    BroadcastReceiver dockReceiver = new DockChangeReceiver(this);
    ExpandListener listener;

    /**
     * The listener is optional; each toggle reports the new value.
     */
    public void toggleExpanded() {
        expanded = !expanded;
        if (listener != null) {
            listener.onExpandChanged(expanded);
        }
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    /**
     * Formats the amount with FormatUtils.formatYuan and passes the text to UiUtils for display in
     * balanceText.
     */
    private void showAmount(double amount) {
        UiUtils.setYuanSymbolSize(getActivity(), balanceText, FormatUtils.formatYuan(amount));
    }

    /**
     * The first entry is a SearchHistory carrying the dock title, followed by one CartProduct for
     * each cart item with quantity above zero, each stamped with the dock name. Example:
     * quantities 2, 0, 1 yield three entries, the header plus two products.
     */
    private ArrayList<OrderItem> buildItems() {
        ArrayList<OrderItem> items = new ArrayList<>();
        Account dock = AppPreferences.getDock(getActivity());
        items.add(new SearchHistory(dock.getTitle()));
        for (CartItem i : ShoppingCart.getInstance().getItems()) {
            if (i.getQuantity() <= 0) {
                continue;
            }
            CartProduct product = new CartProduct();
            product.setPrice(i.getProduct().getPrice());
            product.setDockName(dock.getName());
            product.setCount(i.getQuantity());
            product.setImage(i.getProduct().getImage());
            product.setName(i.getProduct().getName());
            product.setId(i.getProduct().getId());
            items.add(product);
        }
        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dock_status, container, false);
        balanceText = (TextView) rootView.findViewById(R.id.total_amount);
        badgeText = (TextView) rootView.findViewById(R.id.badge);
        certifyButton = (TextView) rootView.findViewById(R.id.certification);
        // Starts from a zero, hidden and disabled state; update then fills in real values if an
        // activity is attached.
        showAmount(0);
        badgeText.setText("");
        badgeText.setVisibility(View.GONE);
        certifyButton.setEnabled(false);
        rootView.findViewById(R.id.certification).setOnClickListener(this);
        rootView.findViewById(R.id.cart_icon_layout).setOnClickListener(this);
        update(null, null);
        // This registration is paired with the unregister in onDestroyView, so it lasts exactly as
        // long as the view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(dockReceiver,
                new IntentFilter("com.briredor.ACTION_DOCK_CHANGED"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dockReceiver);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the checkout launch in onClick; result code 100 is accepted as
        // well as RESULT_OK.
        if ((resultCode == Activity.RESULT_OK || resultCode == 100) && requestCode == 1) {
            ShoppingCart.getInstance().clear();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.certification:
                switch (AppPreferences.getAccount(getActivity()).getCertificationStatus()) {
                    case 0:
                    case 3:
                        startActivity(new Intent(getActivity(), CertificationApplyActivity.class));
                        return;
                    case 1:
                        UiUtils.showToastRes(getActivity(), R.string.dock_in_applying);
                        return;
                }
                // Any status other than 0, 1 or 3 falls through to checkout.
                ArrayList<OrderItem> items = buildItems();
                Intent confirm = ConfirmOrderFragment.buildIntent(getActivity(), items);
                startActivityForResult(confirm, 1);
                break;
            case R.id.cart_icon_layout:
                toggleExpanded();
                break;
            default:
                break;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Guards against running before onCreateView has set the views or after the fragment has
        // left its activity.
        if (getActivity() != null && balanceText != null) {
            showAmount(ShoppingCart.getInstance().getTotalPrice());
            int count = ShoppingCart.getInstance().getTotalCount();
            badgeText.setText(String.valueOf(CountFormatter.format(count)));
            // With an empty cart, the badge is hidden and checkout is disabled.
            badgeText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            certifyButton.setEnabled(count > 0);
        }
    }
}
