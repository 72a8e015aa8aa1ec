/*
 * Receives each query string the results screen broadcasts for searching.
 */
package com.briredor.qjt.activities.items;

/**
 * 监听查询的状态
 */

public interface SearchQueryListener {
    void onQueryChanged(String query);
}
