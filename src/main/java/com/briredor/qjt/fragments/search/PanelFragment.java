/*
 * Shows the shopping cart's items in an overlay panel that starts hidden; setPanelVisible shows or
 * hides it, and closing is reported through CloseListener. The list adapter is built on the cart's
 * item list, and while the view exists the fragment observes the cart so each change redraws the
 * list. Tapping the overlay or the select-all view asks the listener to close, as dismiss does.
 */
package com.briredor.qjt.fragments.search;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.briredor.qjt.R;
import com.briredor.qjt.adapters.CartItemAdapter;
import com.briredor.qjt.model.ShoppingCart;

import java.util.Observable;
import java.util.Observer;

public class PanelFragment extends Fragment implements View.OnClickListener, Observer {

    CartItemAdapter adapter;
    View panelView;
    CloseListener closeListener;

    public void dismiss() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Valid only after onCreateView, because panelView is null before then.
     */
    public void setPanelVisible(boolean visible) {
        panelView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panelView = inflater.inflate(R.layout.fragment_panel, container, false);
        ListView listView = (ListView) panelView.findViewById(R.id.list);
        adapter = new CartItemAdapter(getActivity(), R.layout.item_shop_cart_item,
                ShoppingCart.getInstance().getItems(), this);
        listView.setAdapter(adapter);
        panelView.findViewById(R.id.panel_select_all).setOnClickListener(this);
        panelView.findViewById(R.id.overlay_container).setOnClickListener(this);
        panelView.setVisibility(View.GONE);
        // Until onDestroyView, every cart notification runs update.
        ShoppingCart.getInstance().addObserver(this);
        return panelView;
    }

    @Override
    public void onDestroyView() {
        ShoppingCart.getInstance().deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.overlay_container:
            // Both views only notify the listener; the panel does not hide itself, so its
            // visibility is left to the listener.
            case R.id.panel_select_all:
                if (closeListener != null) {
                    closeListener.onClose();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Redraws the list after any cart notification.
        adapter.notifyDataSetChanged();
    }
}
