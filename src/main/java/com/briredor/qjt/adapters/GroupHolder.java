/*
 * Caches a cart header row's divider and check box for view recycling.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.widget.CheckBox;

final class GroupHolder {
    View divider;
    CheckBox selectBox;
    GroupHolder() {}
}
