package com.briredor.qjt.fragments.search;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

/**
 * Each holder keeps a single image view. createView must run before UpdateUI on the same holder, or
 * imageView is still null.
 */
public class BannerImageHolder implements Holder<String> {

    private SimpleDraweeView imageView;
    final ProductDetailFragment fragment;

    public BannerImageHolder(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createView(Context context) {
        // The view is built with the fragment's activity, not the context passed in.
        imageView = new SimpleDraweeView(fragment.getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A tap opens the images full screen (ProductDetailFragment.onClick).
        imageView.setId(R.id.fragment_item_detail_image);
        imageView.setOnClickListener(fragment);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        imageView.setTag(position);
        // data must parse as a URI. The image is requested at screen width.
        ImageUtils.loadImage(imageView, Uri.parse(data), UiUtils.getScreenWidth(fragment.getActivity()));
    }
}
