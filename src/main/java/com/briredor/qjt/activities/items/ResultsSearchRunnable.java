/*
 * Posted by SearchResultsActivity to send its current query to the query listeners on a later
 * main-thread pass.
 */
package com.briredor.qjt.activities.items;

class ResultsSearchRunnable implements Runnable {

    final SearchResultsActivity activity;

    ResultsSearchRunnable (SearchResultsActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.notifyQueryListeners(activity.query);//查询动作的发出是通过queryLisnteners进行
    }

}
