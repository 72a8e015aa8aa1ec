/*
 * Hosts the company certification steps: onCreate titles the screen, adds a proxy_container frame
 * inside activity_container, then shows ApplyStatusFragment on a fresh start.
 */
package com.briredor.qjt.activities.profile;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.profile.ApplyStatusFragment;

/**
 * 企业认证申请：承载ApplyStatusFragment，由它切换各个步骤
 */
public class CertificationApplyActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.manage_proxy);
        // 认证通过时ApplyStatusFragment把详情放进proxy_container
        FrameLayout proxyContainer = new FrameLayout(this);
        proxyContainer.setId(R.id.proxy_container);
        ((ViewGroup) findViewById(R.id.activity_container)).addView(proxyContainer);
        if (savedInstanceState == null) {
            showFragment(new ApplyStatusFragment());
        }
    }
}
