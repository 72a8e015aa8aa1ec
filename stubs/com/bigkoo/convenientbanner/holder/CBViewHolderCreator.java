// Stand-in for ConvenientBanner's CBViewHolderCreator.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    /** A new Holder for one page. */
    Object createHolder();
}
