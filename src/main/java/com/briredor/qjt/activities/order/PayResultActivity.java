/*
 * Hosts the payment-result fragment, adding it only when there is no saved state.
 */
package com.briredor.qjt.activities.order;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.checkout.PayResultFragment;

/**
 * 支付结果：承载PayResultFragment，extra_pay_result、extra_pay_price和extra_pay_order_id作为它的参数
 */
public class PayResultActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_pay_result);
        // Skipped on recreation because the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            showFragment(new PayResultFragment());
        }
    }
}
