/*
 * Callback the summary bar calls when its action button is clicked.
 */
package com.briredor.qjt.fragments.items;

public interface ActionListener {
    void onAction();
}
