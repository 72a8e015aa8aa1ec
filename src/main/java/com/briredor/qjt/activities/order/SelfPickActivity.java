/*
 * Hosts the self-pickup fragment, adding it only on a first start.
 */
package com.briredor.qjt.activities.order;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.checkout.SelfPickFragment;

/**
 * 到店自提信息：承载SelfPickFragment，extra_dock_id作为它的参数
 */
public class SelfPickActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_self_pick);
        // Recreation keeps the restored fragment instead of adding a second one.
        if (savedInstanceState == null) {
            showFragment(new SelfPickFragment());
        }
    }
}
