/*
 * Base for the app's plain screens. The activityMode field chooses how initToolbar installs the
 * toolbar as the action bar.
 */
package com.briredor.qjt.activities;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.briredor.qjt.utils.UiUtils;

/**
 * 所有普通界面的基类
 */
public class BaseActivity extends AppCompatActivity {

    /** 界面模式：1 表示界面自己处理顶部返回按钮 */
    protected int activityMode;

    public void setActivityMode(int mode) {
        activityMode = mode;
    }

    /** 把toolbar设置为ActionBar，默认返回按钮关闭界面 */
    public void initToolbar(Toolbar toolbar) {
        // Layouts without a toolbar pass null and are left untouched.
        if (toolbar == null) {
            return;
        }
        // The mode must be set before initToolbar runs. ToolbarActivity calls initToolbar inside
        // its onCreate.
        if (activityMode == 1) {
            setSupportActionBar(toolbar);
        } else {
            UiUtils.setupToolbar(this, toolbar.getId());
        }
    }
}
