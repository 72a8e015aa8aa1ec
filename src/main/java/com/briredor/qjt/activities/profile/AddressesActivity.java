/*
 * Hosts the address list and routes back presses through it. The fragment's handleBackKey is asked
 * first, and the default back action runs only when it returns false. The toolbar's navigation
 * button gets its own listener bound to this activity.
 */
package com.briredor.qjt.activities.profile;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.profile.AddressListFragment;

/**
 * 收货地址列表：承载AddressListFragment（extra_show_compact、extra_selected_address_id、extra_pick）。
 * 返回键和顶部返回按钮交给fragment处理，选择模式下由它把选中的地址带回
 */
public class AddressesActivity extends ToolbarActivity {

    AddressListFragment addressesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_addresses);
        if (savedInstanceState == null) {
            addressesFragment = new AddressListFragment();
            showFragment(addressesFragment);
        } else {
            // After recreation no new fragment is made, so the restored one is found in the
            // container to keep addressesFragment set.
            addressesFragment = (AddressListFragment) getFragmentManager().findFragmentById(R.id.activity_container);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new AddressesButtonListener(this));
    }

    @Override
    public void onBackPressed() {
        // Relies on addressesFragment having been set in onCreate; returning true from the
        // fragment consumes the back press.
        if (!addressesFragment.handleBackKey(KeyEvent.KEYCODE_BACK)) {
            super.onBackPressed();
        }
    }
}
