/*
 * Backs one carousel page. createView builds a center-cropped image view that sends its clicks
 * back to this holder, UpdateUI remembers the page's banner and loads its image, and onClick opens
 * the banner's url in WebViewActivity. createView must run before UpdateUI, which uses the view it
 * made.
 */
package com.briredor.qjt.fragments.dock;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.model.Banner;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

/**
 * One banner page: the image at screen width; a tap opens the banner's page, if it has one.
 */
class HeaderBannerHolder implements Holder<Banner>, View.OnClickListener {
    final HomeHeader header;
    private SimpleDraweeView imageView;
    private Banner banner;

    HeaderBannerHolder(HomeHeader header) {
        this.header = header;
    }

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(header.activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(this);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Banner data) {
        // Kept so that a tap opens the banner now shown, not one from an earlier page.
        banner = data;
        ImageUtils.loadImage(imageView, Uri.parse(data.getImage()), UiUtils.getScreenWidth(header.activity));
    }

    @Override
    public void onClick(View v) {
        // Taps before the first UpdateUI, or on a banner with an empty url, do nothing.
        if (banner != null && !TextUtils.isEmpty(banner.getUrl())) {
            Intent intent = new Intent(header.activity, WebViewActivity.class);
            intent.putExtra("extra_uri", banner.getUrl());
            intent.putExtra("extra_title", banner.getText());
            header.activity.startActivity(intent);
        }
    }
}
