/*
 * First step of changing the phone number: shows PhonePasswordFragment once and forwards layout
 * clicks to whatever fragment sits in activity_container.
 */
package com.briredor.qjt.activities.profile;

import android.os.Bundle;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.profile.PhonePasswordFragment;

/**
 * 更换手机号第一步：输入新手机号和登录密码
 */
public class ChangePhoneStepOneActivity extends ToolbarActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_change_phone);
        // A restored fragment already fills the container after recreation, so only a fresh start
        // adds one.
        if (savedInstanceState == null) {
            showFragment(new PhonePasswordFragment());
        }
    }

    /** 布局里android:onClick的点击交给fragment */
    @Override
    public void onClick(View v) {
        ((View.OnClickListener) getFragmentManager().findFragmentById(R.id.activity_container)).onClick(v);
    }
}
