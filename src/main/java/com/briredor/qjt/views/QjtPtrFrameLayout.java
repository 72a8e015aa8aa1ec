/*
 * Pull-to-refresh container that configures its pull behaviour once inflated and finds its header
 * views by id. It hands header updates to RefreshHeaderHandler and loads an animated resource
 * image into the animation view. RefreshHeaderHandler, ImageLoadListener and HideIconTask read its
 * package-private view fields directly, so onFinishInflate must have run before any pull or image
 * callback arrives.
 */
package com.briredor.qjt.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class QjtPtrFrameLayout extends PtrFrameLayout {
    TextView statusText;
    ImageView arrowIcon;
    ImageView spinnerIcon;

    public QjtPtrFrameLayout(Context context) {
        this(context, null);
    }

    public QjtPtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QjtPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set in onFinishInflate together with the other views, and null until then.
     */
    SimpleDraweeView animationView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Pull settings: resistance 1.7, refresh at the full header height, refresh on release
        // rather than as soon as that offset is passed, and the header kept visible while
        // refreshing.
        setResistance(1.7f);
        setRatioOfHeaderHeightToRefresh(1.0f);
        setDurationToClose(200);
        setDurationToCloseHeader(1000);
        setPullToRefresh(false);
        setKeepHeaderWhenRefresh(true);

        statusText = (TextView) findViewById(R.id.status_text_view);
        arrowIcon = (ImageView) findViewById(R.id.arrow_icon_view);
        spinnerIcon = (ImageView) findViewById(R.id.status_icon_view);
        animationView = (SimpleDraweeView) findViewById(R.id.animation_view);

        // Starts hidden; RefreshHeaderHandler only moves and scales it and never changes its
        // visibility.
        spinnerIcon.setVisibility(View.INVISIBLE);

        addPtrUIHandler(new RefreshHeaderHandler(this));

        ImageLoadListener imageLoadListener = new ImageLoadListener(this);

        // Skipped in edit mode, so the layout preview makes no Fresco image request.
        if (!isInEditMode()) {
            // Animated refresh image loaded from a drawable resource
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(2130837816))
                    .build();

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .setControllerListener(imageLoadListener)
                    .build();

            animationView.setController(controller);
        }
    }
}
