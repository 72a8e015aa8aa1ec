/*
 * Runs when the cart adapter reports a change and re-syncs the summary bar and header from the
 * adapter's state. The checkbox mirrors hasSelection and the price shows totalPrice. The action
 * button is enabled only outside select mode with at least one selected item.
 */
package com.briredor.qjt.fragments.items;

import android.view.View;

import com.briredor.qjt.adapters.OnChangeListener;

class DataChangeHandler implements OnChangeListener {
    final ItemListFragment listFragment;

    DataChangeHandler(ItemListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onDataChanged() {
        listFragment.summaryFragment.setChecked(listFragment.adapter.hasSelection());
        listFragment.summaryFragment.setPrice(listFragment.adapter.totalPrice());
        listFragment.summaryFragment.setActionEnabled(!listFragment.selectMode && listFragment.adapter.countSelectedItems() > 0);
        // An empty cart hides the select button and bottom sheet and forces select mode off. For
        // example, deleting the last item while selecting calls toggleSelectMode, which sets
        // selectMode back to false.
        if (listFragment.adapter.getCount() == 0) {
            listFragment.selectButton.setVisibility(View.INVISIBLE);
            listFragment.container.setVisibility(View.GONE);
            if (listFragment.selectMode) {
                listFragment.toggleSelectMode();
            }
        } else {
            listFragment.selectButton.setVisibility(View.VISIBLE);
            listFragment.container.setVisibility(View.VISIBLE);
        }
    }
}
