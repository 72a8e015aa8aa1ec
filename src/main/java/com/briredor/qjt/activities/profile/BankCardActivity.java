/*
 * Hosts the bank card withholding form: onCreate sets the title and shows a BankCardFragment, and
 * layout clicks go on to that fragment.
 */
package com.briredor.qjt.activities.profile;

import android.os.Bundle;
import android.view.View;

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
        // On recreation the fragment manager restores the old fragment, so a new one is shown only
        // on a fresh start.
        if (savedInstanceState == null) {
            showFragment(new BankCardFragment());
        }
    }

    /**
     * The layout's android:onClick (choose_card) lands here; the fragment handles it.
     */
    public void onClick(View view) {
        ((BankCardFragment) getFragmentManager().findFragmentById(R.id.activity_container)).onClick(view);
    }
}
