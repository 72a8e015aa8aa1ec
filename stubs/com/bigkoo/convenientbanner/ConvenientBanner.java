// Stand-in for ConvenientBanner: a ViewPager whose pages are built by a holder creator, optionally turning by itself.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages run from first to last with no endless looping, and touching the banner does not pause
 * turning, unlike the library's banner.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager pager;
    private final List<T> pages = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private int current;
    private long turningInterval;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // After the last page, turning jumps straight back to the first page instead of
                // scrolling on; with 3 pages, index 2 goes to 0.
                current = (current + 1) % pages.size();
                pager.setCurrentItem(current);
            }
            postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                current = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /** One page per item; each page's view comes from a new holder of the creator. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> data) {
        holderCreator = creator;
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        current = 0;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = (Holder<T>) holderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        return this;
    }

    public ConvenientBanner<T> startTurning(long intervalMillis) {
        stopTurning();
        turningInterval = intervalMillis;
        postDelayed(turn, intervalMillis);
        return this;
    }

    public void stopTurning() {
        removeCallbacks(turn);
    }
}
