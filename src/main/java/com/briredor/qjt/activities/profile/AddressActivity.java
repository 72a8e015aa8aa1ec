/*
 * Hosts the address editor and makes sure extra_show_default is present in the intent before the
 * fragment reads it.
 */
package com.briredor.qjt.activities.profile;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.profile.AddressEditFragment;

/**
 * 新增或编辑收货地址：承载AddressEditFragment，extra_address和extra_show_default作为它的参数
 */
public class AddressActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_address);
        if (savedInstanceState == null) {
            // Writes the flag back with true as its default, so the fragment sees true whenever
            // the caller did not pass it.
            getIntent().putExtra("extra_show_default", getIntent().getBooleanExtra("extra_show_default", true));
            showFragment(new AddressEditFragment());
        }
    }
}
