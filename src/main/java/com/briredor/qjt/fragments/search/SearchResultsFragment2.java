/*
 * Lays out the search results page from a list fragment and a filter fragment. Filter changes go
 * to the list, and both fragments register with SearchResultsActivity for queries, so the host
 * must be that activity. Both children are placed through the activity's FragmentManager in
 * separate commits.
 */
package com.briredor.qjt.fragments.search;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.SearchResultsActivity;

public class SearchResultsFragment2 extends Fragment {
    SearchFilterFragment2 filterFragment;
    SpuListFragment listFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
                                     container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_results_2, container,
                false);
        // New children are made on every onCreateView, and each is registered again as a query
        // listener.
        listFragment = new SpuListFragment();
        filterFragment = new SearchFilterFragment2();
        filterFragment.setListener(listFragment);
        ((SearchResultsActivity) getActivity()).addQueryListener(listFragment);
        ((SearchResultsActivity) getActivity()).addQueryListener(filterFragment);
        getActivity().getFragmentManager().beginTransaction().replace(R.id.content_panel,
                listFragment).commit();
        getActivity().getFragmentManager().beginTransaction().replace(R.id.results_filter_container,
                filterFragment).commit();
        return rootView;
    }
}
