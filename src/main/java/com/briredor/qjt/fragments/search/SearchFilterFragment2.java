/*
 * Sort-and-filter bar for search results. A tap on All, Price or Name writes sort and order codes
 * into the shared searchOptions and calls notifyListener. A tap on the filter row opens a picker
 * activity with the current options, and onActivityResult merges the picker's result back in.
 * Query and category callbacks from outside also edit searchOptions and reset filters that no
 * longer apply, but they do not notify the listener themselves. selectCheckBox keeps exactly one
 * sort box checked and records it in selectedBox, which the click handler reads to decide whether
 * a repeated tap flips direction.
 */
package com.briredor.qjt.fragments.search;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.FiltersActivity;
import com.briredor.qjt.activities.items.PickAttributesActivity;
import com.briredor.qjt.activities.items.SearchQueryListener;
import com.briredor.qjt.model.Category;
import com.briredor.qjt.model.SearchRequest;

/**
 * Search filter: All/Price/Name/More...
 *
 */
public class SearchFilterFragment2 extends Fragment implements
        View.OnClickListener, SearchQueryListener, SelectionCallback {

    /**
     * Argument key read in onCreateView; when true, the filter row opens PickAttributesActivity
     * instead of FiltersActivity.
     */
    private static final String EXTRA_FILTER_ATTRIBUTES_ONLY = "extra_filter_attributes_only";

    // ===========================================================
    // Fields
    // ===========================================================

    CheckBox allCheckBox;
    CheckBox priceCheckBox;
    CheckBox nameCheckBox;
    CheckBox filterCheckBox;
    RelativeLayout priceLayout;
    RelativeLayout nameLayout;
    RelativeLayout filterLayout;

    /**
     * Sort box last passed to selectCheckBox. It is null until the first tap, so the first tap on
     * Price or Name never flips direction.
     */
    CheckBox selectedBox;
    /**
     * Each column keeps its own direction flag, so switching from Price to Name and back restores
     * the earlier price direction. Price starts true (order code 0) and name starts false (order
     * code 1).
     */
    boolean priceAscending = true;
    boolean nameAscending;
    boolean attributesOnly;

    /**
     * Options owned by this fragment and passed whole to the listener and to the picker
     * activities; every handler edits this object in place.
     */
    SearchRequest searchOptions = new SearchRequest();

    SearchOptionsListener listener;

    public SearchFilterFragment2() {
    }

    /**
     * Stores attributesOnly in the arguments bundle, which the framework keeps when it recreates
     * the fragment through the empty constructor.
     */
    public static SearchFilterFragment2 newInstance(boolean attributesOnly) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_FILTER_ATTRIBUTES_ONLY, attributesOnly);

        SearchFilterFragment2 fragment = new SearchFilterFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is optional; with none set, option changes stay local to searchOptions.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onSearchOptionsChanged(searchOptions);
        }
    }

    /**
     * Unchecks all three sort boxes and resets both sort icons before marking the chosen box, so
     * only one box is checked and at most one arrow shows. For Price or Name the arrow follows its
     * flag: true shows icon_sort_down and false shows icon_sort_up. The All box gets no arrow.
     */
    private void selectCheckBox(CheckBox box) {
        allCheckBox.setChecked(false);
        priceCheckBox.setChecked(false);
        nameCheckBox.setChecked(false);

        priceCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.icon_sort_none, 0);
        nameCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.icon_sort_none, 0);

        if (box == priceCheckBox) {
            int drawable = priceAscending ? R.drawable.icon_sort_down
                    : R.drawable.icon_sort_up;
            priceCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    drawable, 0);
        } else if (box == nameCheckBox) {
            int drawable = nameAscending ? R.drawable.icon_sort_down
                    : R.drawable.icon_sort_up;
            nameCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    drawable, 0);
        }

        // Recorded last so that the next click in onClick compares against this box.
        box.setChecked(true);
        selectedBox = box;
    }

    /**
     * Replaces attributes and keyword with those of filters. A null filters leaves both cleared
     * instead of keeping the old values. Category and source are not touched here.
     */
    private void applyOptions(SearchRequest filters) {
        // Attributes
        searchOptions.clearAttributes();
        searchOptions.setKeyword(null);
        if (filters != null) {
            searchOptions.setAttributes(filters.getAttributes());
            // Keywords
            searchOptions.setKeyword(filters.getKeyword());
        }
    }

    public void setListener(SearchOptionsListener listener) {
        this.listener = listener;
    }

    /**
     * Picking a different category, or the first one, drops the keyword and attributes of the old
     * category and sets source to the category name. Re-picking the same id keeps them. The filter
     * box is unchecked to match the cleared attributes.
     */
    @Override
    public void onSelect(Category category) {
        String categoryId = searchOptions.getCategoryId();
        if (categoryId == null
                || !categoryId.equals(category.getId())) {
            searchOptions.setSource(category.getName());
            searchOptions.setKeyword(null);
            searchOptions.clearAttributes();
            filterCheckBox.setChecked(false);
        }
        searchOptions.setCategoryId(category.getId());
    }

    /**
     * A new text query starts from scratch: category, source, keyword and attributes are cleared
     * and the filter box is unchecked, while the sort settings are kept.
     */
    @Override
    public void onQueryChanged(String query) {
        searchOptions.setCategoryId(null);
        searchOptions.setSource(null);
        searchOptions.setKeyword(null);
        searchOptions.clearAttributes();

        searchOptions.setQueryString(query);
        filterCheckBox.setChecked(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the FiltersActivity result, which may change category and source as
        // well as attributes and keyword.
        if (resultCode == Activity.RESULT_OK && requestCode == 1
                && data != null) {
            SearchRequest filters = data
                    .getParcelableExtra("extra_search_options");
            // Clear first,
            searchOptions.setCategoryId("");
            searchOptions.setSource("");
            // If the result carries no options, category and source stay blank instead of keeping
            // their previous values.
            if (filters != null) {
                searchOptions.setCategoryId(filters.getCategoryId());
                searchOptions.setSource(filters.getSource());
            }
            // Get filters
            applyOptions(filters);

            // The filter box is checked when either a category or any attribute is set. For
            // example, a blank category with two attributes gives true.
            boolean checked = !TextUtils.isEmpty(searchOptions.getCategoryId())
                    || (searchOptions.getAttributes().size() > 0);
            filterCheckBox.setChecked(checked);

            // Callback
            notifyListener();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2
                && data != null) {
            // Request code 2 is the PickAttributesActivity result, which replaces only attributes
            // and keyword. Category and source stay as they were, and the box reflects attributes
            // alone.
            SearchRequest filters = data
                    .getParcelableExtra("extra_search_options");
            // Get filters
            applyOptions(filters);

            filterCheckBox.setChecked(searchOptions.getAttributes().size() > 0);

            // Callback
            notifyListener();
        }
    }

    /**
     * The All box is its own click target, while Price and Name are reached through their
     * surrounding layouts.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.box_all: {
                searchOptions.setSort(0);
                searchOptions.setOrderBy(0);
                selectCheckBox(allCheckBox);
                notifyListener();
                break;
            }
            case R.id.layout_price: {
                // A second tap on the already selected Price box flips its direction, while the
                // first tap after another box keeps the stored direction. Example: Price is
                // selected and priceAscending is true; tapping again sets the flag to false, which
                // gives order code 1 and icon_sort_up.
                if (selectedBox == priceCheckBox) {
                    priceAscending = !priceAscending;
                }
                // Price uses sort code 2, Name uses 1 and All uses 0. The order code is 0 when the
                // column's flag is true and 1 otherwise.
                searchOptions.setSort(2);
                searchOptions
                        .setOrderBy(priceAscending ? 0 : 1);
                selectCheckBox(priceCheckBox);
                notifyListener();
                break;
            }
            case R.id.layout_name: {
                if (selectedBox == nameCheckBox) {
                    nameAscending = !nameAscending;
                }
                searchOptions.setSort(1);
                searchOptions
                        .setOrderBy(nameAscending ? 0 : 1);
                selectCheckBox(nameCheckBox);
                notifyListener();
                break;
            }
            // Both pickers receive the current options. The request code chosen here selects the
            // matching branch in onActivityResult.
            case R.id.layout_category: {
                if (attributesOnly) {
                    Intent intent = new Intent(getActivity(),
                            PickAttributesActivity.class);
                    intent.putExtra("extra_search_options", searchOptions);
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(getActivity(),
                            FiltersActivity.class);
                    intent.putExtra("extra_search_options", searchOptions);
                    startActivityForResult(intent, 1);
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_search_filters, container,
                false);

        allCheckBox = (CheckBox) rootView.findViewById(R.id.box_all);
        priceCheckBox = (CheckBox) rootView.findViewById(R.id.box_price);
        nameCheckBox = (CheckBox) rootView.findViewById(R.id.box_name);
        filterCheckBox = (CheckBox) rootView.findViewById(R.id.box_filter);

        priceLayout = (RelativeLayout) rootView.findViewById(R.id.layout_price);
        nameLayout = (RelativeLayout) rootView.findViewById(R.id.layout_name);
        filterLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_category);

        allCheckBox.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);

        // Without arguments, as when the fragment is built with the empty constructor,
        // attributesOnly keeps its default of false.
        if (getArguments() != null) {
            attributesOnly = getArguments().getBoolean(
                    EXTRA_FILTER_ATTRIBUTES_ONLY);
        }

        return rootView;
    }
}
