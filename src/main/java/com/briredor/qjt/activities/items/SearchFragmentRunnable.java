/*
 * Posted by SearchActivity to place the fragment held in its searchFragment field into the
 * searchContent container.
 */
package com.briredor.qjt.activities.items;

import com.briredor.qjt.R;

/**
 *
 *           Runnable 把搜索的fragment添加到界面
 */
class SearchFragmentRunnable implements Runnable {

    final SearchActivity activity;

    //创建的runnable的对象
    SearchFragmentRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The field is read when this runs, not when it was posted.
     */
    @Override
    public void run() {
        //把界面添加到activity
        activity.getFragmentManager().beginTransaction().replace(R.id.searchContent, activity.searchFragment).commit();
    }
}
