/*
 * Opens the search screen with search type 1 from the search icon. It starts from the activity, so
 * no result comes back to the fragment.
 */
package com.briredor.qjt.fragments.dock;

import android.content.Intent;
import android.view.View;

import com.briredor.qjt.activities.items.SearchActivity;

class SearchClickListener implements View.OnClickListener {
    final DockFragment fragment;

    SearchClickListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), SearchActivity.class);
        i.putExtra("extra_search_type", 1);
        fragment.getActivity().startActivity(i);
    }
}
