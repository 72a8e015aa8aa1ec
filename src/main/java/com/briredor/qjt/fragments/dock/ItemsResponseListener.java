/*
 * Handles the banner response started by reload. It passes the banners, grouped by type, to the
 * header, or shows the server's error.
 */
package com.briredor.qjt.fragments.dock;

import com.android.volley.Response;
import com.briredor.qjt.model.Banner;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class ItemsResponseListener implements Response.Listener<JSONObject> {
    final DockFragment fragment;

    ItemsResponseListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        fragment.header.finishLoading();
        ApiResponse apiResponse = new ApiResponse(response);
        // A detached fragment has no activity, so banners are set only while it is attached. The
        // cleanup below runs either way.
        if (apiResponse.isSuccess() && fragment.getActivity() != null) {
            // 幻灯片
            Map<Integer, List<Banner>> properties = Banner.groupByType(apiResponse.getArray());
            fragment.header.setBanners(properties);
        } else {
            UiUtils.showResponseError(fragment.getActivity(), apiResponse);
        }
        // The refresh end and hideLoading run on every outcome, so the spinner and the dialog
        // counter are released on success and error alike.
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.refreshComplete();
        }
        fragment.hideLoading();
    }

}
