/*
 * Hosts the PhoneInputFragment for the first registration step and passes it every click and
 * activity result, keeping no state of its own.
 */
package com.briredor.qjt.activities.loginflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.account.PhoneInputFragment;

/**
 * 注册第一步：检查手机号能否注册
 */
public class PhoneAvailabilityActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate from showFragment with the saved state; the forwarding methods assume
     * it is already set.
     */
    PhoneInputFragment fragment;

    @Override
    public void onClick(View v) {
        // 点击事件交给fragment处理
        fragment.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_register);
        // intent 的参数交给 fragment
        fragment = showFragment(new PhoneInputFragment(), savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super handles the result first, then the fragment receives the same request code, result
        // code and data.
        super.onActivityResult(requestCode, resultCode, data);
        // 下一步的结果由fragment处理
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
