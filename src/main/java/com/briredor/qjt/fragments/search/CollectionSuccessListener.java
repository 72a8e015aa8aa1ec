/*
 * Handles the SKU list reply for the detail page. The parsed SKUs replace the fragment's list and
 * are set on productDetail, then the spec views are reloaded with an empty selection. A null array
 * leaves everything as it was, and a failed reply shows the server error.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.briredor.qjt.model.Sku;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class CollectionSuccessListener implements Response.Listener<JSONObject> {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    CollectionSuccessListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject result) {
        dialog.dismiss();
        ApiResponse response = new ApiResponse(result);

        if (response.isSuccess()) {
            JSONArray array = response.getArray();

            if (array == null) {
                return;
            }

            // The list is cleared before adding, so a repeated reply does not duplicate SKUs.
            fragment.skus.clear();
            fragment.skus.addAll(Sku.parseList(array));
            fragment.productDetail.setSkus(fragment.skus);
            fragment.reloadSpecs();
            fragment.updateSpecText(new ArrayList<String>());
        } else {
            UiUtils.showResponseError(fragment.getActivity(), response);
        }
    }
}
