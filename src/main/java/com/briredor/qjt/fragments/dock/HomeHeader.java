package com.briredor.qjt.fragments.dock;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.briredor.qjt.R;
import com.briredor.qjt.model.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Controls the header of the dock home list: the banner carousel inside cycleViewPager, and how
 * far the header has scrolled out of view.
 */
class HomeHeader {
    /** Banners of this position fill the carousel at the top of the home page. */
    private static final int TOP_POSITION = 1;

    final Activity activity;
    final View headerLayout;
    private final ConvenientBanner<Banner> bannerView;
    private final Rect visibleRect = new Rect();

    HomeHeader(Activity activity, View headerLayout) {
        this.activity = activity;
        this.headerLayout = headerLayout;
        bannerView = new ConvenientBanner<>(activity);
        ((ViewGroup) headerLayout.findViewById(R.id.cycleViewPager)).addView(bannerView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the top banners; a position without banners empties the carousel.
     */
    void setBanners(Map<Integer, List<Banner>> bannersByPosition) {
        List<Banner> banners = bannersByPosition.get(TOP_POSITION);
        bannerView.setPages(new HeaderBannerCreator(this), banners != null ? banners : new ArrayList<Banner>());
    }

    /**
     * The banner request has answered: the carousel starts (or keeps) turning.
     */
    void finishLoading() {
        bannerView.startTurning(4000);
    }

    /**
     * 0 while the header is fully shown, 1 once it has scrolled out of view.
     */
    float getScrollPercent() {
        int height = headerLayout.getHeight();
        if (height == 0) {
            return 0f;
        }
        if (!headerLayout.getGlobalVisibleRect(visibleRect)) {
            return 1f;
        }
        return 1f - visibleRect.height() / (float) height;
    }

    boolean isAtTop() {
        return getScrollPercent() <= 0f;
    }

    /**
     * A pull refreshes only while the whole header is shown.
     */
    boolean canRefresh() {
        return isAtTop();
    }

    void release() {
        bannerView.stopTurning();
    }
}
