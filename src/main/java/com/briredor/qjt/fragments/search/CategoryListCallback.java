/*
 * Fills CategoryFragment's list from a successful category response and shows the response message
 * otherwise.
 */
package com.briredor.qjt.fragments.search;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.briredor.qjt.model.Category;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class CategoryListCallback implements Response.Listener<JSONObject> {
    final CategoryFragment fragment;

    CategoryListCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // The dialog is dismissed before the response is examined, whatever the outcome.
        if (fragment.loadingDialog != null)
            fragment.loadingDialog.dismiss();
        ApiResponse response = new ApiResponse(jsonObject);

        // If any condition fails, including a detached fragment or missing data, the message toast
        // is shown.
        if (response.isSuccess() && fragment.getActivity() != null && response.getData() != null) {
            JSONArray jsonArray = response.getData().optJSONArray("CatrgoryList");

            // A missing array leaves the list unchanged and shows no message.
            if (jsonArray != null) {
                // Appends the built tree to the shared list, sorts it by Category's natural order,
                // then hands it to the adapter.
                fragment.categories.addAll(Category.buildTree(jsonArray));
                Collections.sort(fragment.categories);
                fragment.adapter.setCategories(fragment.categories);
            }
        } else {
            UiUtils.showToast(fragment.getActivity(), response.getMessage());
        }
    }
}
