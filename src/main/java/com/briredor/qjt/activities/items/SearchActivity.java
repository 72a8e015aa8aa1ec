/*
 * Search entry screen. It requires extra_search_type in the launching intent, routes the query
 * box's search action to SearchEditorActionListener, and fills the area below with hot words when
 * no search history is stored or with the history otherwise. attachSearchFragment stores its
 * choice in the shared searchFragment field and posts SearchFragmentRunnable, which commits
 * whatever that field holds when it runs. A result for request code 1 rebuilds the fragment so the
 * list reflects history saved meanwhile.
 */
package com.briredor.qjt.activities.items;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.BaseActivity;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.fragments.search.HotWordsFragment;
import com.briredor.qjt.fragments.search.SearchHistoryFragment;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

/**
 * 搜索商品的界面
 */

public class SearchActivity extends BaseActivity {
                                                  //编辑框
                                                  EditText searchInput;
                                                  //搜索类型
                                                  int searchType;
                                                  //查找fragment
                                                  BaseFragment searchFragment;

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //意图不为空
        if (getIntent() == null || !getIntent().hasExtra("extra_search_type")) {
           // Fails fast when launched without a search type, before any layout is set.
           throw new IllegalArgumentException("Extra search type is required.");
                                           }
        //搜索的类型
        searchType = getIntent().getIntExtra("extra_search_type", 1);
        //界面
        setContentView(R.layout.activity_search);
        //自己的工具类
        UiUtils.setupToolbar(this);
        //根据id找到headsearchlayout
        View view = findViewById(R.id.searchHeadLayout);
        // The head layout is expected in activity_search; the click listener below dereferences
        // it.
        assert (view != null);
        //给headsearchlayout设置监听
        view.setOnClickListener(new KeyboardHideClickListener(this, view));
        //编辑框
        searchInput = (EditText) findViewById(R.id.searchQueryInput);
        //编辑框添加监听器
        //搜索的查询Input的动作监听器
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Runs after searchType is read, because the fragment's arguments carry it.
        attachSearchFragment();
        }
                                                  //加载查找的fragment
                                                  public void attachSearchFragment() {
                                                  Bundle bundle = new Bundle();
                                                  //添加搜索的类型
                                                  bundle.putInt("extra_search_type", searchType);
        // Once any query is saved, the history list replaces the hot words.
        if(AppPreferences.isSearchHistoryEmpty(this)) {
        searchFragment = new HotWordsFragment();
             } else{
                 searchFragment = new SearchHistoryFragment();
             }
             //设置添加的参数
    searchFragment.setArguments(bundle);
             //添加搜索的fragment
    new Handler()
             .post(new SearchFragmentRunnable(this));
             }
             //activity的结果返回
             @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                 // Only request code 1, the one SearchEditorActionListener uses, triggers a
                 // rebuild; other codes are ignored.
                 switch (requestCode) {
                     case 1:
                         attachSearchFragment();
                         break;
                 }
             }
         }
