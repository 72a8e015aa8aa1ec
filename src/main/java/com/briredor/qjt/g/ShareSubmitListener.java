/*
 * Forwards the per-platform data submitted from the share picker to ShareManager.dispatchShare,
 * which runs the actual shares.
 */
package com.briredor.qjt.g;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

class ShareSubmitListener implements ShareListener {

    final ShareManager manager;

    ShareSubmitListener(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubmit(HashMap<Platform, HashMap<String, Object>> data) {
        manager.dispatchShare(data);
    }
}
