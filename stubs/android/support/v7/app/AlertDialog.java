// Stand-in for appcompat-v7 AlertDialog and its Builder, built on the framework android.app.AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Extends the framework AlertDialog, whereas appcompat's AlertDialog extends AppCompatDialog; the
 * Builder here passes on only a content view and the cancel flag.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int viewLayoutResId;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            this.viewLayoutResId = 0;
            return this;
        }

        public Builder setView(int layoutResId) {
            this.view = null;
            this.viewLayoutResId = layoutResId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public AlertDialog create() {
            return apply(new AlertDialog(context));
        }

        /** Gives the dialog the content view (a layout is inflated in the dialog's own context) and the cancel flag. */
        protected <D extends AlertDialog> D apply(D dialog) {
            if (view != null) {
                dialog.setView(view);
            } else if (viewLayoutResId != 0) {
                dialog.setView(LayoutInflater.from(dialog.getContext()).inflate(viewLayoutResId, null));
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
