/*
 * Handles a page of recommended items. A non-empty page is appended to the adapter, and an empty
 * one ends paging.
 */
package com.briredor.qjt.fragments.dock;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.model.SpuItem;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class PageResponseListener implements Response.Listener<JSONObject> {
    final DockFragment fragment;

    PageResponseListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess() && fragment.getActivity() != null) {
            ArrayList<SpuItem> spuItems = SpuItem.parseList(apiResponse.getData());
            if (spuItems.size() > 0) {
                fragment.adapter.addItems(spuItems);
            } else {
                // Steps the page back so it again names the last page that had items, for example
                // from 3 back to 2. Page 1 is never lowered.
                if (fragment.page > 1) {
                    fragment.page--;
                }
                // The disabled footer stays off until resetList enables it again.
                fragment.footerView.setText(R.string.no_more);
                fragment.footerView.setEnabled(false);
            }
        } else {
            UiUtils.showResponseError(fragment.getActivity(), apiResponse);
        }
        fragment.hideLoading();
    }

}
