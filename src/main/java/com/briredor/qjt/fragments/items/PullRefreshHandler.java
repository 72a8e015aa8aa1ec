/*
 * Connects the pull-to-refresh layout to the fragment. A completed pull calls refresh, and
 * ItemsLoadListener or ItemsErrorListener later calls refreshComplete to close the header.
 */
package com.briredor.qjt.fragments.items;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {

    final ItemListFragment listFragment;


    PullRefreshHandler(ItemListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        listFragment.refresh();
    }

    // Pulling is allowed only while the list is scrolled to the top and select mode is off.
    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
        // For example, first visible position 0 with child 0 at top 0 and padding 0 allows a pull,
        // while a top of -20 means the list is partly scrolled and blocks it. A list with no
        // children counts as at the top.
        return (listFragment.listView.getChildCount() > 0 ?
                !(listFragment.listView.getFirstVisiblePosition() > 0 || listFragment.listView.getChildAt(0).getTop() < listFragment.listView.getPaddingTop()) : true) &&
                !listFragment.selectMode;
    }
}
