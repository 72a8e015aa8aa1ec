/*
 * Supplies the banner widget with a new BannerImageHolder for each page it creates, every one
 * bound to the same ProductDetailFragment so that taps on an image reach that fragment's click
 * handler.
 */
package com.briredor.qjt.fragments.search;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator implements CBViewHolderCreator {
    final ProductDetailFragment fragment;

    BannerHolderCreator(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    public BannerImageHolder createHolder() {
        return new BannerImageHolder(fragment);
    }
}
