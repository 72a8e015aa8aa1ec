/*
 * Second step of changing the phone number: shows PhoneCodeFragment once, and layout clicks go to
 * the fragment in activity_container, which must implement View.OnClickListener.
 */
package com.briredor.qjt.activities.profile;

import android.os.Bundle;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.profile.PhoneCodeFragment;

/**
 * 更换手机号第二步：短信验证码，extra_phone和extra_password作为参数
 */
public class ChangePhoneStepTwoActivity extends ToolbarActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_change_phone);
        // Skipped on recreation, when the fragment manager has already restored the code fragment.
        if (savedInstanceState == null) {
            showFragment(new PhoneCodeFragment());
        }
    }

    /** 布局里android:onClick的点击交给fragment */
    @Override
    public void onClick(View v) {
        ((View.OnClickListener) getFragmentManager().findFragmentById(R.id.activity_container)).onClick(v);
    }
}
