/*
 * Receives the summary checkbox's new state after each user tick.
 */
package com.briredor.qjt.fragments.items;

public interface ToggleListener {
    void onToggle(final boolean checked);
}
