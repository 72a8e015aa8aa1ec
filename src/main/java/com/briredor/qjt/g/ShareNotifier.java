package com.briredor.qjt.g;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * Told when a platform is picked, before its share goes out; it may change the params.
 */
public interface ShareNotifier {

    void onPlatformClick(Platform platform, HashMap<String, Object> params);

}
