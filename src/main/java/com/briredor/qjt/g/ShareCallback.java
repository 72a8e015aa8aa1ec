package com.briredor.qjt.g;

import cn.sharesdk.framework.Platform;

/**
 * Fills in the content of each platform's share before it goes out.
 */
public interface ShareCallback {

    void onShare(Platform platform, Platform.ShareParams params);

}
