/*
 * Click listener for the results screen that hides the soft keyboard for the view it was built
 * with, whichever view was actually clicked.
 */
package com.briredor.qjt.activities.items;

import android.view.View;

import com.briredor.qjt.utils.UiUtils;

class ResultsKeyboardHideListener implements View.OnClickListener{

    final SearchResultsActivity activity;
    final View view;

    ResultsKeyboardHideListener(SearchResultsActivity activity, View view){
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        UiUtils.hideKeyboard(activity, view);
    }
}
