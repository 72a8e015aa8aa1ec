package com.briredor.qjt.activities.profile;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.profile.BankCardFragment;

/**
 * 银行卡代扣签约：承载BankCardFragment
 */
public class BankCardActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_bank_card);
        if (savedInstanceState == null) {
            showFragment(new BankCardFragment());
        }
    }
}
