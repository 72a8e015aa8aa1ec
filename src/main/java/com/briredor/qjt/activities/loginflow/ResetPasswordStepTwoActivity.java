/*
 * Second password-reset step: hosts the ResetPasswordFragment and forwards all clicks and activity
 * results to it.
 */
package com.briredor.qjt.activities.loginflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.account.ResetPasswordFragment;

/**
 * 找回密码第二步：短信验证码和新密码
 */
public class ResetPasswordStepTwoActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Taken from showFragment in onCreate; onClick and onActivityResult both assume it has been
     * set.
     */
    ResetPasswordFragment fragment;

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
        fragment = showFragment(new ResetPasswordFragment(), savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity's default handling runs before the fragment receives the same result.
        super.onActivityResult(requestCode, resultCode, data);
        // 下一步的结果由fragment处理
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
