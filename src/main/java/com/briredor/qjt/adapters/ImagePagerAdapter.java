/*
 * Pages through a list of image URLs, inflating one Fresco drawee view per page and removing it
 * again when the pager destroys that page. Each page view is itself the key returned from
 * instantiateItem, which is why isViewFromObject compares by identity. Tapping the last page goes
 * to ImagePagerClickListener, which reads openMainOnClose to decide what to open on close.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;
    List<String> imageUrls = new ArrayList<>();
    /**
     * When true, closing from the last page starts MainActivity before finishing.
     */
    boolean openMainOnClose;

    public ImagePagerAdapter(Context context, List<String> imageUrls, boolean main) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.openMainOnClose = main;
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
        View itemView = LayoutInflater.from(context).inflate(R.layout.pager_item_image, container, false);
        // The layout's root must be a SimpleDraweeView, since it is cast directly.
        SimpleDraweeView imageView = (SimpleDraweeView) itemView;
        imageView.setImageURI(Uri.parse(imageUrls.get(position)));
        // Only the last page closes the pager
        if (position == getCount() - 1) {
            imageView.setOnClickListener(new ImagePagerClickListener(this));
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
