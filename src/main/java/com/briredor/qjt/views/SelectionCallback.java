/*
 * An ActionMode.Callback that vetoes the mode at its first step: onCreateActionMode returns false,
 * so the mode is abandoned and the prepare, item and destroy callbacks never have anything to act
 * on.
 */
package com.briredor.qjt.views;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Keeps the copy/paste action mode off the quantity field: the mode is never created.
 */
class SelectionCallback implements ActionMode.Callback {
    final NumberPickerEditText editText;

    SelectionCallback(NumberPickerEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
