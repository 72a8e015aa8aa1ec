/*
 * Makes the check boxes under one parent act like radio buttons, and asks ProductDetailFragment to
 * refresh after a change to an enabled box.
 */
package com.briredor.qjt.fragments.search;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ProductDetailFragment fragment;

    ExclusiveCheckListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Every sibling, this one included, is unchecked and then this one is checked again. Every
        // child of the parent must be a CheckBox or the cast throws.
        if (isChecked) {
            ViewGroup parent = (ViewGroup) button.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                ((CheckBox) parent.getChildAt(i)).setChecked(false);
            }
            button.setChecked(true);
        }
        if (button.isEnabled()) {
            fragment.refreshAll();
        }
    }
}
