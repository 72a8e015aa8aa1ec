package com.briredor.qjt.activities.profile;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.profile.PhonePasswordFragment;

/**
 * 更换手机号第一步：输入新手机号和登录密码
 */
public class ChangePhoneStepOneActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_change_phone);
        if (savedInstanceState == null) {
            showFragment(new PhonePasswordFragment());
        }
    }
}
