/*
 * Hosts the checkout's pickup-point list fragment, adding it only on a first start.
 */
package com.briredor.qjt.activities.order;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.checkout.AddressListFragment;

/**
 * 选择自提点：承载结算的AddressListFragment，extra_dock_id作为它的参数
 */
public class SelfPickAddressesActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_self_pick_addresses);
        // With saved state the restored fragment is kept, so none is added here.
        if (savedInstanceState == null) {
            showFragment(new AddressListFragment());
        }
    }
}
