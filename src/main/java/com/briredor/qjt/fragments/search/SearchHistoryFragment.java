/*
 * Shows stored hot words as clickable tags and past searches as a list, and starts a search from
 * either. onViewCreated fills both from AppPreferences. A tap on a list row goes through
 * onItemClick, and a tap on a tag goes through the default branch of onClick; both end in search,
 * which records the query and opens SearchResultsActivity. The clear button wipes the stored
 * history and has the host SearchActivity reattach its search fragment.
 */
package com.briredor.qjt.fragments.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.SearchActivity;
import com.briredor.qjt.activities.items.SearchResultsActivity;
import com.briredor.qjt.adapters.StringListAdapter;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.DrawableCenterTextView;

import java.util.ArrayList;

import org.json.JSONArray;

public class SearchHistoryFragment extends BaseFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    LinearLayout historyContainer;
    ListView listView;
    StringListAdapter adapter;
    DrawableCenterTextView clearButton;
    /**
     * Backing list for the adapter; onActivityResult refills it in place, so the adapter keeps the
     * same list.
     */
    ArrayList<String> historyItems = new ArrayList<String>();

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        historyContainer = (LinearLayout) view.findViewById(R.id.fl_history);
        // A null array from AppPreferences leaves the tag area empty.
        JSONArray hotWords = AppPreferences.getHotWordsItems(getActivity());

        if (hotWords != null) {
            // At most 16 hot words are shown
            for (int i = 0; i < hotWords.length() && i < 16; i++) {
                historyContainer.addView(createTagView(hotWords.optString(i)));
            }
        }

        listView = (ListView) view.findViewById(R.id.lv_history);

        // History is copied into the list once here; later changes appear only after
        // onActivityResult reloads it.
        historyItems.addAll(AppPreferences.getSearchHistory(getActivity()));
        adapter = new StringListAdapter(getActivity(), historyItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        clearButton = (DrawableCenterTextView) view.findViewById(R.id.clear_btn);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's item is turned into text with toString and used as the query.
        search(parent.getItemAtPosition(position).toString());
    }

    private void search(String query) {
        AppPreferences.addSearchHistoryItem(getActivity(), query);
        Intent intent = new Intent(getActivity(), SearchResultsActivity.class);
        // Requires arguments that hold the search type; the value is passed unchanged to the
        // results screen.
        intent.putExtra("extra_search_type", getArguments().getInt("extra_search_type"));
        intent.putExtra("extra_search_query", query);
        // Request code 1 is the one onActivityResult checks; the host activity is finished right
        // after the launch.
        startActivityForResult(intent, 1);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            historyItems.clear();
            historyItems.addAll(AppPreferences.getSearchHistory(getActivity()));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_btn:
                // Clears the stored history, then the host, which must be a SearchActivity for the
                // cast, reattaches its search fragment.
                AppPreferences.clearSearchHistory(getActivity());
                ((SearchActivity) getActivity()).attachSearchFragment();
                break;

            default:
                // The hot-word tags carry their word as the tag; views without a tag are ignored.
                if (v.getTag() != null) {
                    String query = v.getTag().toString();
                    AppPreferences.addSearchHistoryItem(getActivity(), query);
                    // search records the query, launches the results screen and finishes the host;
                    // the reattach call that follows goes to the same host.
                    search(query);
                    ((SearchActivity) getActivity()).attachSearchFragment();
                }
                break;
        }
    }

    private TextView createTagView(String key) {
        TextView tv = new TextView(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(UiUtils.dipToPx(5), UiUtils.dipToPx(5), UiUtils.dipToPx(5), UiUtils.dipToPx(5));
        tv.setLayoutParams(lp);
        tv.setTextSize(12);
        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_dark));
        tv.setPadding(UiUtils.dipToPx(10), UiUtils.dipToPx(5), UiUtils.dipToPx(10), UiUtils.dipToPx(5));
        tv.setText(key);
        // The tag holds the word so that the default branch of onClick can use it as the query.
        tv.setTag(key);
        tv.setOnClickListener(this);
        tv.setBackgroundResource(R.drawable.tag_bg);

        return tv;
    }
}
