/*
 * Drives the refresh header's views from pull-to-refresh callbacks. It swaps the status text by
 * stage and shows or hides the animation view. On each position change, it moves and scales
 * arrowIcon and spinnerIcon according to how far the pull has gone toward the refresh offset.
 */
package com.briredor.qjt.views;

import android.view.View;

import com.briredor.qjt.utils.UiUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

class RefreshHeaderHandler implements in.srain.cube.views.ptr.PtrUIHandler {
    final QjtPtrFrameLayout layout;

    RefreshHeaderHandler(QjtPtrFrameLayout qjtPtrFrameLayout) {
        layout = qjtPtrFrameLayout;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        layout.animationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.indicator.PtrIndicator mPtrIndicator) {
        // Only in status 2 do the text and view visibility follow whether the pull has passed the
        // refresh offset.
        if (status == 2) {
            if (mPtrIndicator.isOverOffsetToRefresh()) {
                layout.statusText.setText(2131165704);
                layout.animationView.setVisibility(View.VISIBLE);
            } else {
                layout.statusText.setText(2131165694);
                layout.animationView.setVisibility(View.INVISIBLE);
                layout.arrowIcon.setVisibility(View.VISIBLE);
            }
        }
        // Pull progress of the header, capped at 1
        float headerPercent = mPtrIndicator.getOffsetToRefresh()-mPtrIndicator.getCurrentPosY();
        // headerPercent is 0 at rest and 1 at or beyond the offset; for example, offset 200 and
        // position 50 give 1 - 150/200 = 0.25.
        headerPercent = headerPercent < 0 ? 0 : headerPercent;
        headerPercent = 1-headerPercent/mPtrIndicator.getOffsetToRefresh();

        // The arrow's y blends from 45 dp at 0 to 24 dp at 1 and never goes under 24 dp.
        float alpha = UiUtils.dipToPx(45)*(1-headerPercent) + UiUtils.dipToPx(24)*headerPercent;
        alpha = alpha > UiUtils.dipToPx(24) ? alpha : UiUtils.dipToPx(24);
        layout.arrowIcon.setY(alpha);

        layout.arrowIcon.setScaleX(headerPercent);
        layout.arrowIcon.setScaleY(headerPercent);


        // The spinner's y grows toward 24 dp but stays at least 20 dp, and it slides in from 100
        // dp to the right as the pull nears 1.
        alpha = UiUtils.dipToPx(24)*headerPercent;
        alpha = alpha > UiUtils.dipToPx(20) ? alpha : UiUtils.dipToPx(20);
        layout.spinnerIcon.setY(alpha);

        alpha = UiUtils.dipToPx(100)*(1-headerPercent);
        layout.spinnerIcon.setTranslationX(alpha);
        layout.spinnerIcon.setScaleX(headerPercent);
        layout.spinnerIcon.setScaleY(headerPercent);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        layout.statusText.setText(2131165694);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        layout.statusText.setText(2131165702);
    }
}
