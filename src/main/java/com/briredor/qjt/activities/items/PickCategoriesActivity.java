/*
 * Category picker screen: it insists that the launching intent carries extra_search_options, then
 * fills the activity with a CategoryFragment that receives all of the intent's extras as
 * arguments. The top menu is the one the filter screens use, with customer service, search, home
 * and help entries.
 */
package com.briredor.qjt.activities.items;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.fragments.search.CategoryFragment;
import com.briredor.qjt.service.CustomerServiceManager;

/**
 *商品的categorae的界面
 */

public class PickCategoriesActivity extends ToolbarActivity{
            //创建界面
             @Override
    protected void onCreate(Bundle savedInstanceState) {
                 //创建
                 super.onCreate(savedInstanceState);
                 //意图不为空
                 if (getIntent() == null || !getIntent().hasExtra("extra_search_options")) {
                     // Failing here, before any fragment exists, reports a bad launch at once
                     // instead of leaving CategoryFragment to run without its options.
                     throw new IllegalArgumentException("Extra search options is required.");
                 }
                 //设置标题
                 setTitle(getString(R.string.pick_categories));
                 //商品的分类的界面
                 CategoryFragment categoryFragment = new CategoryFragment();
                 // All extras are passed on, so extra_search_options reaches the fragment together
                 // with anything else the caller added.
                 categoryFragment.setArguments(getIntent().getExtras());
                 replaceFragment(categoryFragment);
             }
            //创建顶部导航菜单
             @Override
    public boolean onCreateOptionsMenu(Menu menu) {
                 getMenuInflater().inflate(R.menu.menu_rate, menu);
                 // Returning true shows the inflated menu.
                 return true;
             }

             @Override
    public boolean onOptionsItemSelected(MenuItem item) {
                 switch (item.getItemId()) {
                     // Each handled case returns true so the selection counts as consumed.
                     case R.id.menu_contact_us:
                         CustomerServiceManager.getInstance().openConversation("YOUR_CUSTOMER_SERVICE_ID");
                         return true;
                     case R.id.menu_search:
                         //搜索
                         Intent searchIntent = new Intent(this, SearchActivity.class);
                         // Type 2 travels on through SearchActivity to SearchResultsActivity,
                         // where any value other than 1 selects the grid fragment.
                         searchIntent.putExtra("extra_search_type", 2);
                         startActivity(searchIntent);
                         return true;
                     case R.id.menu_home:
                         Navigator.startMainActivity(this);
                         return true;
                     case R.id.menu_help:
                         Intent helpIntent = new Intent(this, WebViewActivity.class);
                         // The help page URL is ApiConfig.staticUrl with help.html appended.
                         helpIntent.putExtra("extra_uri", ApiConfig.staticUrl + "help.html");
                         helpIntent.putExtra("extra_title", getString(R.string.help));
                         startActivity(helpIntent);
                         return true;
                     default:
                         // Unhandled items go to the superclass so its default handling applies.
                         return super.onOptionsItemSelected(item);
                 }
             }
         }
