/*
 * Collapses the other groups of CategoryFragment's list whenever one group expands.
 */
package com.briredor.qjt.fragments.search;

import android.widget.ExpandableListView;

// Keeps only one group expanded at a time
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final CategoryFragment fragment;

    GroupExpandListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // For example, with four groups, expanding group 2 collapses groups 0, 1 and 3; the count
        // comes from the fragment's adapter.
        for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
            if (groupPosition != i) fragment.listView.collapseGroup(i);
        }
    }
}
