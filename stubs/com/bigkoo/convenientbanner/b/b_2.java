// Stand-in for ConvenientBanner's Holder<T> (obfuscated com.bigkoo.convenientbanner.b.b).
package com.bigkoo.convenientbanner.b;

import android.content.Context;
import android.view.View;

public interface b_2<T> {
    /** createView */
    View a(Context context);

    /** UpdateUI */
    void a(Context context, int position, T data);
}
