package com.briredor.qjt.fragments.dock;

import com.bigkoo.convenientbanner.b.a_2;

class HeaderBannerCreator implements a_2 {
    final HomeHeader header;

    HeaderBannerCreator(HomeHeader header) {
        this.header = header;
    }

    @Override
    public Object a() {
        return new HeaderBannerHolder(header);
    }
}
