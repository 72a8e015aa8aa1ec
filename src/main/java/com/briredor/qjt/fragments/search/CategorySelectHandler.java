/*
 * Records the category picked in the adapter into CategoryFragment's search options, which the
 * Done button later returns.
 */
package com.briredor.qjt.fragments.search;

import com.briredor.qjt.adapters.CategorySelectListener;
import com.briredor.qjt.model.Category;

class CategorySelectHandler implements CategorySelectListener {
    final CategoryFragment fragment;

    CategorySelectHandler(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategorySelected(Category category) {
        // A null category clears both the id and the source; the cast selects the String overload
        // of setSource.
        if (category == null) {
            fragment.searchOptions
                    .setCategoryId(null)
                    .setSource((String) null);
        } else {
            fragment.searchOptions
                    .setCategoryId(category.getId())
                    .setSource(category.getName());
        }
    }
}
