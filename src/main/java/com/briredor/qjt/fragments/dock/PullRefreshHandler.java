/*
 * Connects the pull-to-refresh frame to the fragment. A pull is allowed only when the list cannot
 * scroll further up and the header permits it, and a pull reruns loadDock.
 */
package com.briredor.qjt.fragments.dock;

import android.view.View;

import com.briredor.qjt.views.QjtRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
    final DockFragment fragment;
    final QjtRecyclerView recyclerView;

    PullRefreshHandler(DockFragment fragment, QjtRecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refresh indicator is ended later by the banner listeners, or by a miss on 成都.
        fragment.loadDock();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !recyclerView.canScrollVertically(-1) && fragment.header.canRefresh();
    }
}
