/*
 * Attribute filter screen: a SearchFilterFragment built from the launching intent's extras fills
 * the activity, and every click this activity receives as a View.OnClickListener is handed to that
 * fragment. Its menu matches the overall filter screen, offering search, customer service, help
 * and home.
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
import com.briredor.qjt.fragments.search.SearchFilterFragment;
import com.briredor.qjt.service.CustomerServiceManager;

/**
 * 筛选属性的界面
 */
public class PickAttributesActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Set in onCreate; onClick forwards to it without a null check, so clicks must not arrive
     * before onCreate runs.
     */
    SearchFilterFragment attributesFragment;

    @Override
    public void onClick(View view) {
        attributesFragment.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置顶部的标题
        setTitle(getString(R.string.attributes));
        //在activity中显示attributesFragment
        attributesFragment = new SearchFilterFragment();
        //在fragment中添加此次的查询属性
        if (getIntent() != null) {
            // With no extras getExtras returns null, leaving the fragment without arguments rather
            // than failing here.
            attributesFragment.setArguments(getIntent().getExtras());
        }
        replaceFragment(attributesFragment);
    }

    //创建顶部菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rate, menu);
        // Same menu resource as the other filter screens; returning true makes it visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled case returns true to mark the selection consumed; anything else falls
        // through to the superclass.
        switch (item.getItemId()) {
            //点击搜索项目
            case R.id.menu_search:
                //跳转值搜索界面
                Intent searchIntent = new Intent(this, SearchActivity.class);
                //设置搜索的类型
                searchIntent.putExtra("extra_search_type", 2);
                // SearchActivity throws without extra_search_type, so the extra above must be set
                // before starting it.
                startActivity(searchIntent);
                return true;
            //联系客服
            case R.id.menu_contact_us:
                CustomerServiceManager.getInstance().openConversation("YOUR_CUSTOMER_SERVICE_ID");
                return true;
            //点击帮助
            case R.id.menu_help:
                Intent helpIntent = new Intent(this, WebViewActivity.class);
                //获取url
                helpIntent.putExtra("extra_uri", ApiConfig.staticUrl + "help.html");
                //标题
                helpIntent.putExtra("extra_title", getString(R.string.help));
                //跳转界面
                startActivity(helpIntent);
                return true;
            case R.id.menu_home:
                Navigator.startMainActivity(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
