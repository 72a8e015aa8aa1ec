package com.briredor.qjt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.briredor.qjt.R;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.model.AppVersion;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.NonScrollViewPager;

/**
 * 主界面：首页、分类、快速下单、购物车、我的五个页面，由底部的标签切换
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** Tab bar buttons in page order. */
    private static final int[] TAB_IDS = {R.id.activity_main_home, R.id.activity_main_items,
            R.id.activity_main_quick_shopping, R.id.activity_main_cart, R.id.activity_main_me};

    NonScrollViewPager pager;
    private BroadcastReceiver networkReceiver;
    /** The newer version found by the start-up check. */
    AppVersion version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pager = (NonScrollViewPager) findViewById(R.id.activity_main_pager);
        // Pages change only through the tab bar.
        pager.setPagingEnabled(false);
        pager.setAdapter(new MainPagerAdapter(this, getFragmentManager()));
        pager.addOnPageChangeListener(new MainPageChangeListener(this));
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }

        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // 检查更新
        ApiRequests.checkAppUpdate(new UserInfoResponseListener(this, this), new MainErrorListener(this));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * Marks the tab of the page shown.
     */
    void onPageChanged(int position) {
        ((RadioButton) findViewById(TAB_IDS[position])).setChecked(true);
    }

    /**
     * A tab switches the page; the confirm button of the update dialog opens the download page.
     */
    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                pager.setCurrentItem(i, false);
                return;
            }
        }
        if (v.getId() == R.id.layoutConfirm) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUpdateUrl())));
        }
    }

    /**
     * For example, version "2.1" gives "AppName, v2.1?", then a blank line and the changelog.
     */
    public void showUpdateDialog(Context context, AppVersion version) {
        this.version = version;
        String message = String.format("%s, v%s?\n\n%s", context.getString(R.string.app_name),
                version.getVersionShort(), version.getChangelog());
        UiUtils.showConfirmDialog(context, message, this).show();
    }
}
