/*
 * Hosts the LoginFragment and forwards clicks and activity results to it. start opens the screen
 * from any context and sets launching, which onDestroy clears. isLaunching therefore tells callers
 * whether a login screen is still alive.
 */
package com.briredor.qjt.activities.loginflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.account.LoginFragment;

/**
 * 登录界面
 */
public class LoginActivity extends ToolbarActivity implements View.OnClickListener {

    /** start 打开的登录界面还没关闭 */
    private static boolean launching;

    /**
     * Assigned in onCreate from showFragment; onClick and onActivityResult both rely on it having
     * been set.
     */
    LoginFragment fragment;

    /**
     * 从任意 Context 打开登录界面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // A context that is not an Activity has no task to start into, so the new-task flag is
        // required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Set before startActivity and left true until any LoginActivity is destroyed, including
        // one that was not opened through start.
        launching = true;
        context.startActivity(intent);
    }

    public static boolean isLaunching() {
        return launching;
    }

    @Override
    public void onClick(View v) {
        // 点击事件交给登录的fragment处理
        fragment.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_login);
        fragment = showFragment(new LoginFragment(), savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        launching = false;
        super.onDestroy();
    }
}
