/*
 * Search results screen. It reads a search type and query from the launching intent, shows the
 * query in an editable box, and hosts the list results fragment for type 1 or the grid fragment
 * otherwise. Searches are not run here directly: query strings are broadcast to registered
 * SearchQueryListener objects, once at start through a posted ResultsSearchRunnable when a query
 * was passed, and again each time ResultsEditorActionListener accepts new input. The query and
 * queryInput fields are shared with those helpers. Taps outside a focused NumberPickerEditText
 * drop its focus and hide the keyboard.
 */
package com.briredor.qjt.activities.items;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.BaseActivity;
import com.briredor.qjt.fragments.search.SearchResultsFragment;
import com.briredor.qjt.fragments.search.SearchResultsFragment2;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.NumberPickerEditText;

import java.util.ArrayList;

/**
         *               搜索结果的界面
         */
        public class SearchResultsActivity extends BaseActivity {
                                        //查询的关键字
                                          String query;
                                          //查询的框
                                          EditText queryInput;
                                          //查询的类型       默认是1
                                          int searchType = 1;
                                          //查找结果的fragment
                                          SearchResultsFragment resultsFragment;
                                          //另一种查找结果的fragment
                                           SearchResultsFragment2 gridFragment;
                                          //查询的事件状态对象
                                          ArrayList<SearchQueryListener> queryListeners = new ArrayList<SearchQueryListener>();

                                          /**
                                           * Calls listeners in registration order; with none
                                           * registered the query goes nowhere, and no listener may
                                           * register from inside onQueryChanged, since the
                                           * for-each iterator would then throw
                                           * ConcurrentModificationException.
                                           */
                                          void notifyQueryListeners(String query){
                                              //遍历查询的监听器
                for (SearchQueryListener listener : queryListeners) {
                                              //通知查询的变化
                    listener.onQueryChanged(query);
                 }
            }

                                          //添加queryListeners

               public  void addQueryListener(SearchQueryListener listener){
                    // Null is rejected up front so notifyQueryListeners never meets a null entry.
                    if(listener == null)
                                            throw  new IllegalArgumentException("listener == null");
                    // Duplicates are ignored, so registering the same listener twice still gives
                    // one callback per query.
                    if(!queryListeners.contains(listener)){
                               queryListeners.add(listener);
            }
         }

                                     @Override
               public boolean dispatchTouchEvent(MotionEvent ev){
                    // Only the initial finger-down of a gesture is checked.
                    if(ev.getAction()==MotionEvent.ACTION_DOWN){
                                     View view=getCurrentFocus();
                        if(view instanceof NumberPickerEditText){
                                           Rect rect=new Rect();
                            view.getGlobalVisibleRect(rect);
                            // A touch outside the field's visible bounds counts as leaving it.
                            if(!rect.contains((int) ev.getRawX(),(int) ev.getRawY())){
                                               view.clearFocus();
                                InputMethodManager methodManager=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                methodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
                                NumberPickerEditText editText=(NumberPickerEditText) view;
                                // Rewrites the text from getValue() once editing ends.
                                editText.setText(String.valueOf(editText.getValue()));
                                               }
                                                }
                                                  }

                // The event is always passed on, so the tap still reaches its target view.
                return super.dispatchTouchEvent(ev);
                                                  }

                                          @Override
                public void finish(){
                                              // Set on every exit through finish, including the
                                              // default back press, which calls finish.
                                              setResult(RESULT_OK);
                                              super.finish();
                                              }

                                          @Override
                protected void onCreate(Bundle savedInstanceState){
                                              super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_search_results);
                UiUtils.setupToolbar(this);
                                                  if(getIntent()!=null){
                                               // A missing extra keeps type 1; e.g. FiltersActivity
                                               // sends type 2 through SearchActivity, which lands
                                               // here and selects the grid fragment.
                                               searchType=getIntent().getIntExtra("extra_search_type",1);
                                               query=getIntent().getStringExtra("extra_search_query");
                    }
                                              queryInput=(EditText) findViewById(R.id.searchQueryInput);
                             View headLayout=findViewById(R.id.searchHeadLayout);
                          assert (headLayout != null);
                          headLayout.setOnClickListener(new ResultsKeyboardHideListener(this,headLayout));
                         assert (queryInput != null);
                         queryInput.setText(query);
                    if(query!=null){
                                              // Puts the cursor after the text; skipped for a null
                                              // query, where length() would throw.
                                              queryInput.setSelection(query.length());
                       }
                       queryInput.setOnEditorActionListener(new ResultsEditorActionListener(this));
                       resultsFragment=new SearchResultsFragment();
                       // Both fragments are created, but only the one chosen by searchType below
                       // is attached.
                       gridFragment=new SearchResultsFragment2();
                    if(searchType==1){
                                              getFragmentManager().beginTransaction().replace(R.id.search_result_content,resultsFragment).commit();
                          }else{
                                              getFragmentManager().beginTransaction().replace(R.id.search_result_content,gridFragment).commit();
                           }
                       if(!TextUtils.isEmpty(query)){
                          // Posted so the query is sent after onCreate returns, once the committed
                          // fragment transaction has had a chance to execute; an empty query sends
                          // nothing at start.
                          new Handler().post(new ResultsSearchRunnable(this));
                            }
                      LinearLayout resultsHeadLayout=(LinearLayout) findViewById(R.id.searchResultsRoot);
                 // Giving the root layout focus keeps the query box from starting focused.
                 resultsHeadLayout.setFocusableInTouchMode(true);
                 resultsHeadLayout.requestFocus();
                                              }
                                          }
