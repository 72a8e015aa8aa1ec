/*
 * Last screen of changing the phone number: titles the toolbar and, on a fresh start only, shows
 * PhoneNumberFragment; nothing else happens here.
 */
package com.briredor.qjt.activities.profile;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.profile.PhoneNumberFragment;

/**
 * 更换手机号完成：显示新手机号，extra_phone作为参数
 */
public class ChangePhoneSuccessActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_change_phone);
        if (savedInstanceState == null) {
            showFragment(new PhoneNumberFragment());
        }
    }
}
