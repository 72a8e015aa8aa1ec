/*
 * Handles the search key in SearchActivity's input: a trimmed query of 1 to 49 characters is saved
 * to history and opened in SearchResultsActivity with the activity's search type, and the search
 * screen then finishes.
 */
package com.briredor.qjt.activities.items;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.briredor.qjt.session.AppPreferences;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = activity.searchInput.getText().toString().trim();
            //查询词不能为空且少于50个字符
            if (!TextUtils.isEmpty(query) && query.length() < 50) {
                //添加搜索的历史记录
                AppPreferences.addSearchHistoryItem(activity, query);
                //启动搜索结果的activity
                Intent intent = new Intent(activity, SearchResultsActivity.class);
                intent.putExtra("extra_search_type", activity.searchType);
                intent.putExtra("extra_search_query", query);
                // Request code 1 is the case SearchActivity.onActivityResult handles by rebuilding
                // its fragment.
                activity.startActivityForResult(intent, 1);
                //结束当前界面
                activity.finish();
            }
            // Returns true for every search action, valid or not, so the keyboard's search key is
            // always consumed.
            return true;
        }
        return false;
    }
}
