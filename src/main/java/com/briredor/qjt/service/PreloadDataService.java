/*
 * Background worker that downloads dock or district area data when none is stored yet, with the
 * intent action choosing which one. Each branch first checks for a stored dump and then blocks on
 * a Volley request future for up to ten seconds. On a successful response it saves the array as a
 * string dump in preferences and broadcasts that the data changed. IntentService handles intents
 * one at a time on a worker thread, so the blocking get stays off the main thread. A request
 * queued behind a successful one finds the dump saved and returns.
 */
package com.briredor.qjt.service;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.toolbox.RequestFuture;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.LogUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class PreloadDataService extends IntentService {

    public PreloadDataService() {
        super(PreloadDataService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();

        if (action.equals("com.briredor.ACTION_LOAD_DOCKS_DATA_FROM_SERVER")) {
            if (!DockDistrictRepository.hasDockData()) {
                LogUtils.logDebug("pre-loading docks data...");
                RequestFuture<JSONObject> future = ApiRequests.fetchCouponAreas();
                try {
                    // Waits at most 10 seconds. A timeout, interruption or failed request is only
                    // printed and no dump is saved, so a later preload can try again.
                    JSONObject response = future.get(10, TimeUnit.SECONDS);
                    ApiResponse responseModel = new ApiResponse(response);
                    // A response that parses but is not marked as success saves nothing and sends
                    // no broadcast.
                    if (responseModel.isSuccess()) {
                        String arrayString = responseModel.getArray().toString();
                        AppPreferences.saveDocksDump(this, arrayString);
                        LogUtils.logDebug("preload docks data succeed(%d bytes).", arrayString.length());
                        Navigator.sendDocksUpdatedBroadcast(this);
                    }
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    e.printStackTrace();
                }
            }
        } else if (action.equals("com.briredor.ACTION_LOAD_DISTRICTS_DATA_FROM_SERVER")) {
            if (!DockDistrictRepository.hasDistrictData()) {
                LogUtils.logDebug("pre-loading districts data...");
                RequestFuture<JSONObject> future = ApiRequests.fetchAllAreas();
                try {
                    JSONObject response = future.get(10, TimeUnit.SECONDS);
                    ApiResponse responseModel = new ApiResponse(response);
                    if (responseModel.isSuccess()) {
                        String arrayString = responseModel.getArray().toString();
                        AppPreferences.saveDistrictsDump(this, arrayString);
                        LogUtils.logDebug("preload districts data succeed(%d bytes).", arrayString.length());
                        Navigator.sendDistrictsUpdatedBroadcast(this);
                    }
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
