/*
 * Callback that DockStatusFragment calls with its new expanded state on each toggle.
 */
package com.briredor.qjt.fragments.search;

public interface ExpandListener {
    void onExpandChanged(boolean expanded);
}
