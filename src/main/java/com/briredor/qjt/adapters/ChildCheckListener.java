/*
 * Handles the "All" box of a category child row: checking it unchecks its sibling boxes and
 * reports the row's category, and unchecking it reports null.
 */
package com.briredor.qjt.adapters;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.briredor.qjt.model.Category;

import java.util.ArrayList;

class ChildCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CategoryExpandableAdapter owner;
    final ArrayList siblings;
    final Category category;

    ChildCheckListener(CategoryExpandableAdapter owner, ArrayList siblings, Category category) {
        this.owner = owner;
        this.siblings = siblings;
        this.category = category;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            // setChecked(false) fires only on siblings that were checked, and each reports null
            // first, so selectListener ends on this category.
            for(CheckBox checkBox : (ArrayList<CheckBox>)siblings) {
                if(checkBox != buttonView) {
                    checkBox.setChecked(false);
                }
            }

            owner.selectListener.onCategorySelected(category);
        } else {
            owner.selectListener.onCategorySelected(null);
        }
    }
}
