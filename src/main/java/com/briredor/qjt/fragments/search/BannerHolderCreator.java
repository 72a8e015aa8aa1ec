package com.briredor.qjt.fragments.search;

import com.bigkoo.convenientbanner.b.a_2;

class BannerHolderCreator implements a_2 {
    final ProductDetailFragment fragment;

    BannerHolderCreator(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        // Returns a new BannerImageHolder on every call; holders are never shared.
        return createHolder();
    }

    public BannerImageHolder createHolder() {
        return new BannerImageHolder(fragment);
    }
}
