package com.briredor.qjt.fragments.search;

import com.briredor.qjt.model.SearchRequest;

/**
 * An interface to listener changes in search options
 *
 */
public interface SearchOptionsListener {
    /**
     * Receives the filter's own request object, and implementors copy the fields they need from
     * it.
     */
    void onSearchOptionsChanged(SearchRequest options);
}
