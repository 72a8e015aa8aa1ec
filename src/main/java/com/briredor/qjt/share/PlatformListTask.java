/*
 * Loads the ShareSDK platform list on a background thread. Back on the UI thread, it passes that
 * list and the controller's hidden platforms to the controller's platform grid. loadPlatforms and
 * showPlatforms are the two steps a subclass can override.
 */
package com.briredor.qjt.share;

import android.os.AsyncTask;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

class PlatformListTask extends AsyncTask<Void, Void, Platform[]> {

    final ShareController controller;

    PlatformListTask(ShareController controller) {
        this.controller = controller;
    }

    protected void onPostExecute(Platform[] result) {
        showPlatforms(result);
    }

    protected void showPlatforms(Platform[] result) {
        controller.platformGrid.setData(result, controller.hiddenPlatforms);
    }

    protected Platform[] doInBackground(Void... params) {
        return loadPlatforms(params);
    }

    protected Platform[] loadPlatforms(Void... params) {
        return ShareSDK.getPlatformList();
    }
}
