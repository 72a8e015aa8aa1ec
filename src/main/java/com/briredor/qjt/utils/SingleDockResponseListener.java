/*
 * Handles the area response fetched for a single dock lookup. On success the array is saved as the
 * dock dump and searched for the stored name with parseDocksByAlias, which also builds the alias
 * map for later queries. Otherwise the error callback receives the server message and a response
 * error is shown.
 */
package com.briredor.qjt.utils;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;

import org.json.JSONObject;

final class SingleDockResponseListener implements Response.Listener<JSONObject> {

    final DockCallback dockCallback;

    final String name;

    final ErrorCallback errorCallback;

    SingleDockResponseListener(DockCallback dockCallback, String name, ErrorCallback errorCallback) {
        this.dockCallback = dockCallback;
        this.name = name;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            String arrayString = apiResponse.getArray().toString();
            AppPreferences.saveDocksDump(DockDistrictRepository.appContext, arrayString);
            // The callback can receive null when no alias variant matches, and no error callback
            // fires in that case.
            dockCallback.onDockLoaded(DockDistrictRepository.parseDocksByAlias(arrayString, name));
        } else {
            errorCallback.onError(new Exception(apiResponse.getMessage()));
            UiUtils.showResponseError(DockDistrictRepository.appContext, apiResponse);
        }
    }
}
