package com.briredor.qjt.g;

import cn.sharesdk.framework.Platform;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Shares to one platform: the params become the platform's ShareParams, the callback fills in the
 * content, then the platform shares.
 */
public class ShareTask {

    /** Platforms that share through their own client app (those ShareManager checks the client of). */
    private static final List<String> CLIENT_PLATFORMS = Arrays.asList("Wechat", "WechatMoments",
            "WechatFavorite", "QQ", "GooglePlus", "Alipay", "KakaoTalk", "KakaoStory", "Line", "WhatsApp",
            "Pinterest", "Instagram", "Laiwang", "LaiwangMoments", "Yixin", "YixinMoments");

    private ShareCallback callback;

    public static boolean isDirectShare(String platformName) {
        return CLIENT_PLATFORMS.contains(platformName);
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    public void share(Platform platform, HashMap<String, Object> params) {
        Platform.ShareParams shareParams = new Platform.ShareParams(params);
        if (callback != null) {
            callback.onShare(platform, shareParams);
        }
        platform.share(shareParams);
    }

}
