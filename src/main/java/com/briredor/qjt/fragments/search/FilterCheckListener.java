/*
 * Serves SearchFilterFragment as the one change listener shared by all its filter checkboxes.
 */
package com.briredor.qjt.fragments.search;

import android.widget.CompoundButton;

import com.briredor.qjt.model.SelectOption;

// Mirrors the check state onto the option stored in the button's tag
class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SearchFilterFragment fragment;

    FilterCheckListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag must be a SelectOption, as set in createGroupView; any other tag makes this cast
        // throw.
        SelectOption i = (SelectOption) buttonView.getTag();
        if (isChecked)
            i.setSelected(true);
        else
            i.setSelected(false);
    }
}
