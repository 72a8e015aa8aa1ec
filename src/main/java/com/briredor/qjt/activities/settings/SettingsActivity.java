/*
 * Opens the settings screen. It sets up the shared toolbar layout, installs a SettingsFragment in
 * the content frame, and hands each click it receives as a View.OnClickListener to that fragment.
 */
package com.briredor.qjt.activities.settings;

import android.os.Bundle;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.BaseActivity;
import com.briredor.qjt.fragments.settings.SettingsFragment;
import com.briredor.qjt.utils.UiUtils;

/**
 * 设置界面的主体 Activity。在进入时添加一个 SettingsFragment 界面。
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    SettingsFragment fragment;

    /**
     * 转发 view 的触发事件
     *
     *
     * @param v 触发的view
     */
    @Override
    public void onClick(View v) {
        // Valid only after onCreate has created the fragment; the activity does no click handling
        // of its own.
        fragment.onClick(v);
    }

    /**
     * 设置 Activity 的页面 UI，并在内部添加设置界面 Fragment
     * @param savedInstanceState 系统缓存的实例
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_toolbar_host);
        UiUtils.setupToolbar(this);
        setTitle(R.string.title_activity_settings);

        // Built fresh on every onCreate, including after recreation. Because replace removes any
        // fragment already in frame_content_host, clicks reach the instance just installed.
        fragment = new SettingsFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content_host, fragment)
                .commit();
    }
}
