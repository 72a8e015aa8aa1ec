/*
 * Payment screen. It sets its title and, only on first creation, adds a PayFragment with the
 * intent's extras as arguments. After recreation the fragment manager brings back the existing
 * fragment.
 */
package com.briredor.qjt.activities;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.fragments.PayFragment;

/**
 * 收银台：承载PayFragment，extras_orderId和extra_dismiss_only作为它的参数
 */
public class PayActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_pay);
        if (savedInstanceState == null) {
            showFragment(new PayFragment());
        }
    }
}
