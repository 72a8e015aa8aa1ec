/*
 * A pager whose swiping can be switched off. While pagingEnabled is false, both interception and
 * touch handling return false without calling the superclass, so drags neither change the page nor
 * consume the events. Paging starts enabled.
 */
package com.briredor.qjt.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NonScrollViewPager extends BaseViewPager {
    private boolean pagingEnabled = true;
    public NonScrollViewPager(Context context) {
        super(context);
    }

    public NonScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 拦截点击事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.pagingEnabled && super.onTouchEvent(ev);
    }

    /**
     * 设置其是否能左右滑动
     * @param enabled
     * true 可以滑动   false 禁止滑动
     */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
