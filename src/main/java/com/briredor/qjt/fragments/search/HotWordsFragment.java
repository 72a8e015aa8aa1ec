/*
 * Shows popular search words as clickable tags and opens search results for the word that is
 * tapped. onCreateView starts the request before inflating the layout; HotWordsSuccessListener
 * later fills hotWords and calls showHotWords, which needs tagLayout to be set by then. A tap
 * saves the word to search history, starts SearchResultsActivity with the search type from the
 * arguments, and finishes the current activity. onDestroyView cancels the pending request and
 * dismisses its dialog.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.SearchActivity;
import com.briredor.qjt.activities.items.SearchResultsActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.GravityLayoutParams;
import com.briredor.qjt.views.QJTFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HotWordsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the pending hot-words request so that onDestroyView can cancel it.
     */
    Object request;
    Dialog progressDialog;
    /**
     * Filled by HotWordsSuccessListener, and it may hold more words than are shown.
     */
    List<String> hotWords = new ArrayList<>();
    QJTFlowLayout tagLayout;

    private void openResults(String query) {
        Intent openResults = new Intent(getActivity(), SearchResultsActivity.class);
        // getArguments must not be null here; the search type is passed on unchanged.
        openResults.putExtra("extra_search_type", getArguments().getInt
                ("extra_search_type"));
        openResults.putExtra("extra_search_query", query);
        startActivityForResult(openResults, 1);
        getActivity().finish();
    }

    void showHotWords(List<String> hotWords) {
        // One params object is shared by every tag view: 30dp high, with 5dp margins on every side
        // except the left.
        GravityLayoutParams itemLayoutParams = new GravityLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dipToPx(30));
        itemLayoutParams.setMargins(0, UiUtils.dipToPx(5), UiUtils.dipToPx(5), UiUtils.dipToPx(5));

        for (String word : hotWords) {
            // The view is inflated with a null parent, so its layout params must be set explicitly
            // below.
            TextView wordView = (TextView) LayoutInflater.from(getActivity()).inflate(R
                    .layout.item_hot_word, null);
            wordView.setText(word);
            // The word is kept as the tag so that onClick can read it back.
            wordView.setTag(word);
            wordView.setOnClickListener(this);
            wordView.setLayoutParams(itemLayoutParams);
            tagLayout.addView(wordView);
        }
    }

    private void loadHotWords() {
        final Dialog progressDialog = UiUtils.createDefaultDialog(getActivity());
        this.progressDialog = progressDialog;
        // The dock id from AppPreferences selects the hot words. Both listeners share the one
        // dialog, so either outcome closes it.
        request = ApiRequests.getHotWords(AppPreferences.getDock(getActivity()).getId(),
                new HotWordsSuccessListener(this, progressDialog), new
                        HotWordsErrorListener(this, progressDialog));
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        String tagString = v.getTag().toString();
        AppPreferences.addSearchHistoryItem(getActivity(), tagString);
        openResults(tagString);
        ((SearchActivity) getActivity()).attachSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadHotWords();
        View view = inflater.inflate(R.layout.fragment_hot_words, container, false);
        tagLayout = (QJTFlowLayout) view.findViewById(R.id.tag_container);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (request != null) {
            RequestManager.getInstance().cancelAll(request);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
