package com.briredor.qjt.views;

import android.database.DataSetObserver;

/**
 * Change and invalidation both lead to the same owner refresh, so BaseViewPager treats them alike.
 */
class AdapterDataObserver extends DataSetObserver {
    final BaseViewPager owner;

    AdapterDataObserver(BaseViewPager owner) {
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
