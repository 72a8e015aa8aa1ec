/*
 * Notified by CartAdapter after each data refresh and each quantity edit.
 */
package com.briredor.qjt.adapters;

public interface OnChangeListener {
    void onDataChanged();
}
