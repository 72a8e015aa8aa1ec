/*
 * Supplies fixed share content: the four values given at construction are written into every
 * platform's params in the same way.
 */
package com.briredor.qjt.share;

import cn.sharesdk.framework.Platform;

import com.briredor.qjt.g.ShareCallback;

/**
 * The same title, text, link and image for every platform.
 */
public class ShareContent implements ShareCallback {

    private final String title;
    private final String text;
    private final String url;
    private final String imageUrl;

    public ShareContent(String title, String text, String url, String imageUrl) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    /**
     * Called by ShareTask after the raw params become ShareParams and before the platform shares,
     * so these four fields replace whatever the params held.
     */
    @Override
    public void onShare(Platform platform, Platform.ShareParams params) {
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
    }

}
