/*
 * Callback that PanelFragment calls when its panel is asked to close.
 */
package com.briredor.qjt.fragments.search;

public interface CloseListener {
    void onClose();
}
