/*
 * Handles a fresh category reply. A failure or a detached fragment shows the server error, and a
 * null array is ignored. A usable reply is cached in AppPreferences before its array goes to
 * CategoryListFragment.access$3900.
 */
package com.briredor.qjt.fragments.search;

import com.android.volley.Response;

import org.json.JSONObject;

import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

class ProductResponseListener implements Response.Listener<JSONObject> {
    final CategoryListFragment fragment;

    ProductResponseListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject result) {
        ApiResponse response = new ApiResponse(result);

        if (!response.isSuccess() || fragment.getActivity() == null) {
            UiUtils.showResponseError(fragment.getActivity(), response);
            return;
        } 
        
        if (response.getArray() == null) {
            return;
        }
        // This saved text is what CacheFallbackErrorListener reads back when a later request
        // fails.
        AppPreferences.saveCategories(fragment.getActivity(), result.toString());
        CategoryListFragment.access$3900(fragment, response.getArray());
    }
}
