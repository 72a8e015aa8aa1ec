// Stand-in for appcompat-v7 ContextThemeWrapper under its obfuscated name android.support.v7.view.e.
package android.support.v7.view;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class e extends ContextThemeWrapper {
    public e(Context base, int themeResId) {
        super(base, themeResId);
    }
}
