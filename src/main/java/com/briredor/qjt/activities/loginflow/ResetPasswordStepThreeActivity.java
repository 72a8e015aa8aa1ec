/*
 * Last password-reset step: hosts the RedirectCountdownFragment and passes it every click; no
 * activity results are forwarded.
 */
package com.briredor.qjt.activities.loginflow;

import android.os.Bundle;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.account.RedirectCountdownFragment;

/**
 * 找回密码第三步：成功后跳转登录
 */
public class ResetPasswordStepThreeActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Set in onCreate via showFragment with the saved state, and used only by onClick.
     */
    RedirectCountdownFragment fragment;

    @Override
    public void onClick(View v) {
        // 点击事件交给fragment处理
        fragment.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_reset_password);
        // intent 的参数交给 fragment
        fragment = showFragment(new RedirectCountdownFragment(), savedInstanceState);
    }
}
