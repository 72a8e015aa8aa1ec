/*
 * Clears the owner's regionDialog reference whenever the address picker is dismissed, so the
 * closed dialog is no longer held.
 */
package com.briredor.qjt.fragments.profile;

import android.content.DialogInterface;

class ChoiceDismissHandler implements DialogInterface.OnDismissListener {
    final ChoiceLoadCallback parent;

    ChoiceDismissHandler(ChoiceLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.owner.regionDialog = null;
    }
}
