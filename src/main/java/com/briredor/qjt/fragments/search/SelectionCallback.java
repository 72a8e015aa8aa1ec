/*
 * Callback interface that receives the Category a user selected.
 */
package com.briredor.qjt.fragments.search;

import com.briredor.qjt.model.Category;

public interface SelectionCallback {
    public void onSelect(Category category);
}
