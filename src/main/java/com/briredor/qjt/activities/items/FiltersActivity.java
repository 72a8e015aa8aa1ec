/*
 * Shows the overall filter screen: a SearchFilterFragment3 built from the launching intent's
 * extras fills the activity, and every click this activity receives as a View.OnClickListener is
 * handed to that fragment. A top menu offers customer service, search, the home screen and a help
 * page.
 */
package com.briredor.qjt.activities.items;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.fragments.search.SearchFilterFragment3;
import com.briredor.qjt.service.CustomerServiceManager;

/**
 * 总筛选
 */
public class FiltersActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before the fragment is attached; onClick dereferences it without a null
     * check, so it must be set first.
     */
    SearchFilterFragment3 filtersFragment;

    @Override
    public void onClick(View view) {
        //点击事件交给筛选的fragment处理
        filtersFragment.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置标题
        setTitle(R.string.filter);
        //实例化筛选的fragment
        filtersFragment = new SearchFilterFragment3();
        //设置界面的参数
        if (getIntent() != null) {
            // getExtras returns null when the intent carries no extras; the fragment then simply
            // gets no arguments.
            filtersFragment.setArguments(getIntent().getExtras());
        }
        //添加fragment到活动当中
        replaceFragment(filtersFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //加载顶部菜单
        getMenuInflater().inflate(R.menu.menu_rate, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_contact_us:
                //联系我们
                CustomerServiceManager.getInstance().openConversation("YOUR_CUSTOMER_SERVICE_ID");
                return true;
            case R.id.menu_search:
                //搜索
                Intent searchIntent = new Intent(this, SearchActivity.class);
                // Type 2 is forwarded by SearchActivity to SearchResultsActivity, where any type
                // other than 1 selects the grid results fragment.
                searchIntent.putExtra("extra_search_type", 2);
                startActivity(searchIntent);
                return true;
            case R.id.menu_home://点击首页菜单，切换到首页界面
                Navigator.startMainActivity(this);
                return true;
            case R.id.menu_help://点击帮助菜单,打开帮助页面
                Intent helpIntent = new Intent(this, WebViewActivity.class);
                // The help page URL is ApiConfig.staticUrl with help.html appended.
                helpIntent.putExtra("extra_uri", ApiConfig.staticUrl + "help.html");
                helpIntent.putExtra("extra_title", getString(R.string.help));
                startActivity(helpIntent);
                return true;
            default:
                // Items not handled here go to the superclass so its default handling still
                // applies.
                return super.onOptionsItemSelected(item);
        }
    }

}
