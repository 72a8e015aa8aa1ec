/*
 * Handles the search key in the results screen's query box: the trimmed text goes into the
 * activity's shared query field and, if accepted, is saved to history, sent to the query listeners
 * and the keyboard is hidden.
 */
package com.briredor.qjt.activities.items;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

class ResultsEditorActionListener implements TextView.OnEditorActionListener {

    final SearchResultsActivity activity;

    ResultsEditorActionListener(SearchResultsActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The field is overwritten even when the check below rejects the text.
            activity.query = activity.queryInput.getText().toString().trim();
            // Accepts 1 to 49 characters after trimming; a 50-character query is ignored.
            if (!TextUtils.isEmpty(activity.query) && activity.query.length() < 50) {
                AppPreferences.addSearchHistoryItem(activity, activity.query);
                //通知查询的监听器
                activity.notifyQueryListeners(activity.query);

                UiUtils.hideKeyboard(activity, activity.queryInput);
            }
            // True even for a rejected query, so the search key is always consumed.
            return true;
        }
        return false;
    }
}
