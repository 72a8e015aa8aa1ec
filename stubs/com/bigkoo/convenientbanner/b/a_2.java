// Stand-in for ConvenientBanner's CBViewHolderCreator (obfuscated com.bigkoo.convenientbanner.b.a).
package com.bigkoo.convenientbanner.b;

public interface a_2 {
    /** createHolder: a new b_2 holder for one page. */
    Object a();
}
