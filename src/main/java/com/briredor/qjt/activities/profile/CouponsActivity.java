/*
 * Hosts the coupon picker and adds a help menu item; choosing it opens CouponsInstructionsActivity
 * on the server's coupons.html page, with the help label as title.
 */
package com.briredor.qjt.activities.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.common.ApiConfig;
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coupons, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_coupons_help) {
            //优惠券使用说明
            Intent intent = new Intent(this, CouponsInstructionsActivity.class);
            // The address is the static base URL with coupons.html appended; extra_uri and
            // extra_title are the keys CouponsInstructionsActivity reads.
            intent.putExtra("extra_uri", ApiConfig.staticUrl + "coupons.html");
            intent.putExtra("extra_title", getString(R.string.lbl_coupons_help));
            startActivity(intent);
            return true;
        }
        // Any other item falls through to the parent's handling.
        return super.onOptionsItemSelected(item);
    }
}
