/*
 * Hosts a ChangePasswordFragment in the generic toolbar layout under the modify-password title.
 * Every click this activity receives as a View.OnClickListener is passed on to that fragment.
 */
package com.briredor.qjt.activities.settings;

import android.os.Bundle;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.BaseActivity;
import com.briredor.qjt.fragments.settings.ChangePasswordFragment;
import com.briredor.qjt.utils.UiUtils;

/**
 * 修改登录密码 Activity
 */
public class ModifyLoginPasswordActivity extends BaseActivity implements View.OnClickListener {
    ChangePasswordFragment fragment;

    /**
     * 将点击事件转发给 fragment
     * @param v 触发的view
     */
    @Override
    public void onClick(View v) {
        // Relies on onCreate having assigned fragment; a click arriving before that would reach a
        // null field.
        fragment.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_toolbar_host);
        UiUtils.setupToolbar(this);
        setTitle(R.string.label_modify_password);

        // A new fragment is created on each onCreate, and replace swaps out whatever already sits
        // in frame_content_host, so the field matches the fragment this transaction installs.
        fragment = new ChangePasswordFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content_host, fragment)
                .commit();
    }
}
