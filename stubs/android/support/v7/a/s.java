// Stand-in for appcompat-v7 AlertDialog under its obfuscated name android.support.v7.a.s (a Dialog).
package android.support.v7.a;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class s extends AlertDialog {
    protected s(Context context) {
        super(context);
    }
}
