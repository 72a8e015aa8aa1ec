/*
 * Handles the dock list response requested by fetchDocks. On success the array is stored as the
 * dock dump, parsed as area type 1 and handed to the list callback. Any other response goes to the
 * error callback with the server message and is shown as a response error.
 */
package com.briredor.qjt.utils;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;

import org.json.JSONObject;

final class DockListResponseListener implements Response.Listener<JSONObject> {

    final DockListCallback listCallback;

    final ErrorCallback errorCallback;

    DockListResponseListener(DockListCallback listCallback, ErrorCallback errorCallback) {
        this.listCallback = listCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            String arrayString = apiResponse.getArray().toString();
            AppPreferences.saveDocksDump(DockDistrictRepository.appContext, arrayString);
            // parseList returns the in-memory dock list if one is already set, so an earlier parse
            // takes precedence over this response's array.
            listCallback.onDocksLoaded(DockDistrictRepository.parseList(arrayString, 1));
        } else {
            errorCallback.onError(new Exception(apiResponse.getMessage()));
            UiUtils.showResponseError(DockDistrictRepository.appContext, apiResponse);
        }
    }
}
