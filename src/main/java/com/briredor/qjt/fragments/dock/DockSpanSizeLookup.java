package com.briredor.qjt.fragments.dock;

import android.support.v7.widget.GridLayoutManager;

class DockSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final DockFragment fragment;
    final GridLayoutManager manager;

    DockSpanSizeLookup(DockFragment fragment, GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        // Special positions take manager.getSpanCount() spans; every other item takes one of the two columns.
        return fragment.adapter.isNonItemView(position) ? manager.getSpanCount() : 1;
    }
}
