/*
 * Assembles the search results screen from four child fragments and wires their callbacks. Filter
 * option changes go to the SKU list, expand events from the title fragment show or hide the sort
 * panel, and the panel's close event toggles the title back. Both the SKU list and the filter bar
 * register with the hosting SearchResultsActivity as query listeners, so one query reaches both.
 * The title and SKU fragments observe the shopping cart singleton from onCreateView until
 * onDestroyView.
 */
package com.briredor.qjt.fragments.search;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.SearchResultsActivity;
import com.briredor.qjt.model.ShoppingCart;

public class SearchResultsFragment extends Fragment implements ExpandListener, CloseListener {
    SkuListFragment skuFragment;
    SearchFilterFragment2  filterFragment;
    DockStatusFragment titleFragment;
    PanelFragment sortFragment;

    @Override
    public void onExpandChanged(boolean expand) {
        sortFragment.setPanelVisible(expand);
    }

    @Override
    public void onClose() {
        titleFragment.toggleExpanded();
    }

    public SearchResultsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_results, container, false);

        skuFragment = new SkuListFragment();
        filterFragment = new SearchFilterFragment2();
        titleFragment = new DockStatusFragment();
        sortFragment = new PanelFragment();

        filterFragment.setListener(skuFragment);
        titleFragment.setListener(this);
        sortFragment.setCloseListener(this);

        ((SearchResultsActivity) getActivity()).addQueryListener(skuFragment);
        ((SearchResultsActivity) getActivity()).addQueryListener(filterFragment);

        // These observers are removed in onDestroyView, and the two pairs of calls must stay
        // matched.
        ShoppingCart.getInstance().addObserver(titleFragment);
        ShoppingCart.getInstance().addObserver(skuFragment);

        // Add fragment
        getActivity().getFragmentManager().beginTransaction().replace(R.id.fragment_items, skuFragment).commit();
        // Each child is placed into its own container through a separate transaction on the
        // activity's fragment manager.
        getActivity().getFragmentManager().beginTransaction().replace(R.id.fragment_category, filterFragment).commit();
        getActivity().getFragmentManager().beginTransaction().replace(R.id.fragment_title, titleFragment).commit();
        getActivity().getFragmentManager().beginTransaction().replace(R.id.fragment_sort, sortFragment).commit();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        ShoppingCart.getInstance().deleteObserver(titleFragment);
        ShoppingCart.getInstance().deleteObserver(skuFragment);
        super.onDestroyView();
    }

}
