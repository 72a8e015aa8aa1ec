/*
 * Opens either a full-screen image preview or the product detail, choosing by whether the intent
 * carries an images extra.
 */
package com.briredor.qjt.activities.items;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.ImagePreviewFragment;
import com.briredor.qjt.fragments.search.ProductDetailFragment;

/**
 * 商品详情，extra_item_id 为商品id。带 images/default_position 时全屏查看商品图片，点击图片关闭
 */
public class ItemDetailActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_item_detail);
        // On recreation the fragment manager restores the fragment already shown, so a new one is
        // added only on a first start.
        if (savedInstanceState == null) {
            if (getIntent().hasExtra("images")) {
                showFragment(new ImagePreviewFragment());
            } else {
                showFragment(new ProductDetailFragment());
            }
        }
    }
}
