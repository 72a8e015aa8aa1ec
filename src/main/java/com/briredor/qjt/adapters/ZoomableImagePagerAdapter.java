/*
 * Pages through image URLs with one zoomable Fresco view per page, built from
 * R.layout.pager_item_zoomable. Each page gets its own controller for its URL and a fresh
 * hierarchy that fits the whole image inside the view. The page view itself is the key returned by
 * instantiateItem, so isViewFromObject compares by identity and destroyItem removes it from the
 * container.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.samples.zoomable.ZoomableDraweeView;
import com.briredor.qjt.R;

import java.util.ArrayList;
import java.util.List;

public class ZoomableImagePagerAdapter extends PagerAdapter {
    Context context;
    List<String> imageUrls = new ArrayList<>();

    public ZoomableImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.pager_item_zoomable, container, false);
        // The layout root must be a ZoomableDraweeView; it is cast directly.
        ZoomableDraweeView imageView = (ZoomableDraweeView) itemView;
        String imageUrl = imageUrls.get(position);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(imageUrl).build();
        // Built anew for each page, so every page scales with FIT_CENTER whatever the layout
        // declares.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        imageView.setController(controller);
        imageView.setHierarchy(hierarchy);
        // Only pages with a non-empty URL close the activity on tap; a null or empty URL gives a
        // page with no click handling.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setOnClickListener(new FinishOnClickListener(this));
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
