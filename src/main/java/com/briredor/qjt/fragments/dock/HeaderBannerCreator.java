/*
 * Gives the banner carousel a new HeaderBannerHolder for each page, all sharing the same
 * HomeHeader.
 */
package com.briredor.qjt.fragments.dock;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class HeaderBannerCreator implements CBViewHolderCreator {
    final HomeHeader header;

    HeaderBannerCreator(HomeHeader header) {
        this.header = header;
    }

    @Override
    public Object createHolder() {
        return new HeaderBannerHolder(header);
    }
}
