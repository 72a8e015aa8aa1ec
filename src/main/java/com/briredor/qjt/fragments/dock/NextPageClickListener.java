/*
 * On a footer tap, advances to the next page and requests it. PageResponseListener undoes the step
 * if that page is empty.
 */
package com.briredor.qjt.fragments.dock;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final DockFragment fragment;

    NextPageClickListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.page++;
        fragment.loadPage(fragment.page);
    }
}
