/*
 * Opens the dock picker from the title with request code 1. It starts from the fragment, so
 * DockFragment.onActivityResult receives the result and shows the new dock.
 */
package com.briredor.qjt.fragments.dock;

import android.content.Intent;
import android.view.View;

import com.briredor.qjt.activities.SelectDockActivity;

class SelectDockClickListener implements View.OnClickListener {
    final DockFragment fragment;

    SelectDockClickListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), SelectDockActivity.class);
        fragment.startActivityForResult(i, 1);
    }
}
