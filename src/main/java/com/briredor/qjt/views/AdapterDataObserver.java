package com.briredor.qjt.views;

import android.database.DataSetObserver;

/**
 * Change and invalidation both lead to the same owner refresh, so PagerView treats them alike.
 */
class AdapterDataObserver extends DataSetObserver {
    final PagerView owner;

    AdapterDataObserver(PagerView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        owner.dataSetChanged();
    }
}
