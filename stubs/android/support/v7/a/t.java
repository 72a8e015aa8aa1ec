// Stand-in for appcompat-v7 AlertDialog.Builder under its obfuscated name android.support.v7.a.t.
package android.support.v7.a;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class t extends AlertDialog.Builder {
    public t(Context context) {
        super(context);
    }

    /** setView(View) */
    public t b(View view) {
        setView(view);
        return this;
    }

    /** setView(int layoutResId) */
    public t a(int layoutResId) {
        setView(layoutResId);
        return this;
    }

    /** setCancelable(boolean) */
    public t a(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /** create() */
    public s b() {
        return apply(new s(getContext()));
    }
}
