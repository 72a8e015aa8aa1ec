/*
 * Hosts the order-confirmation fragment, adding it only on a first start, and lets other code
 * toggle the submit button through setSubmitEnabled.
 */
package com.briredor.qjt.activities.order;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.checkout.ConfirmOrderFragment;

/**
 * 确认订单：承载ConfirmOrderFragment，extra_style和extra_pending_order_items作为它的参数
 */
public class ConfirmOrderActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_confirm_order);
        if (savedInstanceState == null) {
            showFragment(new ConfirmOrderFragment());
        }
    }

    /**
     * The submit button is the fragment's; a failed order turns it back on.
     */
    public void setSubmitEnabled(boolean enabled) {
        // The button is looked up by id in the window on each call, so this works only once the
        // fragment's view is attached.
        findViewById(R.id.submit_order).setEnabled(enabled);
    }
}
