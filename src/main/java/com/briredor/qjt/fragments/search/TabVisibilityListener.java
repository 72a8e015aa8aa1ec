/*
 * Switches the fragment's content between the web view (tab 0) and the question list (tab 1) when
 * a tab is selected.
 */
package com.briredor.qjt.fragments.search;

import android.support.design.widget.TabLayout;
import android.view.View;

class TabVisibilityListener implements TabLayout.OnTabSelectedListener {
    final ProductDetailFragment fragment;

    TabVisibilityListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Other positions, as well as unselect and reselect, change nothing, so before the first
        // selection the views keep whatever visibility they already had.
        switch (tab.getPosition()) {
            case 0:
                fragment.mainViews.webView.setVisibility(View.VISIBLE);
                fragment.mainViews.questionList.setVisibility(View.GONE);
                break;
            case 1:
                fragment.mainViews.webView.setVisibility(View.GONE);
                fragment.mainViews.questionList.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
