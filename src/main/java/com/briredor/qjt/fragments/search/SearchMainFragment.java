/*
 * Builds the main search screen from five child fragments and wires them together. The category
 * list notifies the history list and the filter bar, and the filter bar notifies the history list.
 * The dock reports expansion back here, which shows or hides the panel, and closing the panel
 * toggles the dock. Three of the children observe the ShoppingCart singleton, and an
 * OrderResultReceiver empties the cart on pay-complete or order-failed broadcasts. Observers are
 * removed in onDestroyView, and the receiver is unregistered in onDestroy.
 */
package com.briredor.qjt.fragments.search;

import android.support.v7.app.AppCompatActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.SearchActivity;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.ShoppingCart;
import com.briredor.qjt.service.CustomerServiceManager;

public class SearchMainFragment extends BaseFragment implements View.OnClickListener,
        ExpandListener, CloseListener {
    CategoryListFragment productListFragment;
    SkuListFragment historyFragment;
    SearchFilterFragment2 filterBarFragment;
    DockStatusFragment suggestionFragment;
    PanelFragment pagerFragment;
    /**
     * Registered for two actions in onCreateView; the single unregister call in onDestroy removes
     * both filters.
     */
    private BroadcastReceiver payReceiver = new OrderResultReceiver(this);

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        // pagerFragment is created in onCreateView, so this must not run before the view exists.
        pagerFragment.setPanelVisible(expanded);
    }

    @Override
    public void onClose() {
        suggestionFragment.toggleExpanded();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
            case R.id.online_service:
                // Opens a customer-service conversation through the CustomerServiceManager
                // singleton.
                CustomerServiceManager.getInstance().openConversation("YOUR_CUSTOMER_SERVICE_GROUP_ID");
                break;
            case R.id.search_button:
                Intent openSearch = new Intent(getActivity(), SearchActivity.class);
                // Search type 2 is sent as extra_search_type.
                openSearch.putExtra("extra_search_type", 2);
                getActivity().startActivity(openSearch);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The options menu is enabled and the toolbar becomes the activity's action bar, so the
        // host must be an AppCompatActivity.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_search_main, container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        view.findViewById(R.id.search_button).setOnClickListener(this);
        view.findViewById(R.id.online_service).setOnClickListener(this);
        // The children are created fresh on each onCreateView, and their listeners are wired
        // before the transactions commit.
        productListFragment = CategoryListFragment.newInstance(true);
        historyFragment = new SkuListFragment();
        filterBarFragment = SearchFilterFragment2.newInstance(true);
        suggestionFragment = new DockStatusFragment();
        pagerFragment = new PanelFragment();
        pagerFragment.setCloseListener(this);
        // The category list gets two listeners: the history list first, then the filter bar.
        productListFragment.addListener(historyFragment);
        filterBarFragment.setListener(historyFragment);
        suggestionFragment.setListener(this);
        productListFragment.addListener(filterBarFragment);
        // The dock, the category list and the history list observe the cart singleton until
        // onDestroyView.
        ShoppingCart.getInstance().addObserver(suggestionFragment);
        ShoppingCart.getInstance().addObserver(productListFragment);
        ShoppingCart.getInstance().addObserver(historyFragment);
        // Each child goes into its own container through the activity's FragmentManager, not a
        // child manager, in five separate commits.
        getActivity().getFragmentManager().beginTransaction().replace(R.id.child_category_panel,
                productListFragment).commit();
        getActivity().getFragmentManager().beginTransaction().replace(R.id.product_list_panel,
                historyFragment).commit();
        getActivity().getFragmentManager().beginTransaction().replace(R.id.filter_container,
                filterBarFragment).commit();
        getActivity().getFragmentManager().beginTransaction().replace(R.id.shopping_cart_panel,
                suggestionFragment).commit();
        getActivity().getFragmentManager().beginTransaction().replace(R.id.detail_panel,
                pagerFragment).commit();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(payReceiver,
                new IntentFilter("com.briredor.ACTION_PAY_COMPLETE"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(payReceiver,
                new IntentFilter("com.briredor.ACTION_MAKE_ORDER_FAILD"));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Observers are removed before super so the singleton does not call fragments whose views
        // are being torn down, and stops holding references to them.
        ShoppingCart.getInstance().deleteObserver(suggestionFragment);
        ShoppingCart.getInstance().deleteObserver(productListFragment);
        ShoppingCart.getInstance().deleteObserver(historyFragment);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the cart clearing active while the
        // view is gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(payReceiver);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility is passed on to the history list, which is null until onCreateView runs.
        super.setUserVisibleHint(isVisibleToUser);

        if (historyFragment != null) {
            historyFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
}
