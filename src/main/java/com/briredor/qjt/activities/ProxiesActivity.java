/*
 * Hosts ProxiesFragment with the toolbar hidden. The back key goes to the fragment first, and the
 * activity closes only when the fragment does not handle it.
 */
package com.briredor.qjt.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.fragments.profile.ProxiesFragment;

/**
 * 我的代理：承载ProxiesFragment。页面自带标题栏，所以隐藏toolbar；返回键交给fragment在网页里后退
 */
public class ProxiesActivity extends ToolbarActivity {

    ProxiesFragment proxiesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        if (savedInstanceState == null) {
            proxiesFragment = new ProxiesFragment();
            showFragment(proxiesFragment);
        } else {
            // After recreation the restored fragment has to be looked up here. Otherwise
            // proxiesFragment would be null when back is pressed.
            proxiesFragment = (ProxiesFragment) getFragmentManager().findFragmentById(R.id.activity_container);
        }
    }

    @Override
    public void onBackPressed() {
        // A false result from onBackKey falls through to the normal back behaviour, which closes
        // the screen.
        if (!proxiesFragment.onBackKey(KeyEvent.KEYCODE_BACK)) {
            super.onBackPressed();
        }
    }
}
