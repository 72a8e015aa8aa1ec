package com.briredor.qjt.activities.profile;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.profile.CouponSelectFragment;

/**
 * 我的优惠券：承载CouponSelectFragment，选中的优惠券以extra_coupons返回
 */
public class CouponsActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_coupons);
        if (savedInstanceState == null) {
            showFragment(new CouponSelectFragment());
        }
    }
}
