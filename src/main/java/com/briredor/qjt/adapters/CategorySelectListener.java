/*
 * Receives the category a check box selects, or null when a box is unchecked.
 */
package com.briredor.qjt.adapters;

import com.briredor.qjt.model.Category;

public interface CategorySelectListener
{
    public void onCategorySelected(Category category);
}
