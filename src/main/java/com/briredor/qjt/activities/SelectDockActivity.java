/*
 * Dock selection screen. It sets its title and, on first creation only, adds a PickerFragment with
 * the intent's extras as its arguments.
 */
package com.briredor.qjt.activities;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.fragments.PickerFragment;

/**
 * 选择码头：PickerFragment 选中新的码头后返回 RESULT_OK
 */
public class SelectDockActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_select_dock);
        if (savedInstanceState == null) {
            showFragment(new PickerFragment());
        }
    }
}
