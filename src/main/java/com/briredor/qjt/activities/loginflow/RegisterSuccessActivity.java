/*
 * Hosts the LoginResultFragment after registration and hands it every click; activity results are
 * not forwarded to it.
 */
package com.briredor.qjt.activities.loginflow;

import android.os.Bundle;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.account.LoginResultFragment;

/**
 * 注册成功，自动登录
 */
public class RegisterSuccessActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Set in onCreate via showFragment with the saved state and used by onClick.
     */
    LoginResultFragment fragment;

    @Override
    public void onClick(View v) {
        // 点击事件交给fragment处理
        fragment.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_register_success);
        // intent 的参数交给 fragment
        fragment = showFragment(new LoginResultFragment(), savedInstanceState);
    }
}
