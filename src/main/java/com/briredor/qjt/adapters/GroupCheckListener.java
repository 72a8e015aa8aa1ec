/*
 * Handles a subcategory box in a category child row, which shares its siblings list with the row's
 * "All" box: checking it clears the other boxes and reports the subcategory, and unchecking it
 * reports null.
 */
package com.briredor.qjt.adapters;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.briredor.qjt.model.Category;

import java.util.ArrayList;

class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CategoryExpandableAdapter owner;
    final ArrayList siblings;
    final Category category;

    GroupCheckListener(CategoryExpandableAdapter owner, ArrayList siblings, Category category) {
        this.owner = owner;
        this.siblings = siblings;
        this.category = category;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            // Each sibling that was checked fires its own listener with null before this one
            // reports its subcategory, so the last call names the selection.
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
