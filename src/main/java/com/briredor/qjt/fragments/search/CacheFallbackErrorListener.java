/*
 * On a failed category request, falls back to the category JSON saved in AppPreferences, wraps it
 * in ApiResponse and hands its array to CategoryListFragment.access$3900. When nothing is stored,
 * or the stored text is not valid JSON, it shows the network error as a toast instead.
 */
package com.briredor.qjt.fragments.search;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

class CacheFallbackErrorListener implements Response.ErrorListener {
    final CategoryListFragment fragment;

    CacheFallbackErrorListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Returns early once the fragment is detached, because every later step needs its
        // activity.
        if (fragment.getActivity() == null) {
            return;
        } 
        
        if (AppPreferences.getCategories(fragment.getActivity()) != null) {
            try {
                JSONObject result = new JSONObject(AppPreferences.getCategories(fragment.getActivity()));
                ApiResponse response = new ApiResponse(result);
                CategoryListFragment.access$3900(fragment, response.getArray());
            } catch (JSONException e) {
                UiUtils.showErrorToast(fragment.getActivity(), volleyError);
            }
        } else {
            UiUtils.showErrorToast(fragment.getActivity(), volleyError);
        }


    }
}
