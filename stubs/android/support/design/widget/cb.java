// Stand-in for design TabLayout.Tab under its obfuscated name android.support.design.widget.cb.
package android.support.design.widget;

import android.widget.TextView;

public final class cb {
    final TextView view;
    int position = -1;

    cb(TextView view) {
        this.view = view;
    }

    /** setText(CharSequence) */
    public cb a(CharSequence text) {
        view.setText(text);
        return this;
    }

    /** getPosition(): -1 until the tab is added. */
    public int c() {
        return position;
    }
}
