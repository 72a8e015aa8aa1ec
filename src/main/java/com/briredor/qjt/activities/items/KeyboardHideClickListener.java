/*
 * Click listener for the search screen that hides the soft keyboard for the view given at
 * construction, ignoring which view was clicked.
 */
package com.briredor.qjt.activities.items;

import android.view.View;

import com.briredor.qjt.utils.UiUtils;

class KeyboardHideClickListener implements View.OnClickListener{

    final SearchActivity activity;
    final View view;

    KeyboardHideClickListener(SearchActivity activity, View view){
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        UiUtils.hideKeyboard(activity, view);
    }
}
