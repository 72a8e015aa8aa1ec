/*
 * Base screen with a toolbar and one content container. onCreate sets the activity_toolbar layout
 * and installs the toolbar. Subclasses put their fragment into activity_container through
 * showFragment, which passes the intent's extras to it as arguments. The two-argument showFragment
 * returns either the new fragment or, after recreation, the one the fragment manager restored. The
 * launch helpers start another activity from a given activity, optionally with extras or for a
 * result.
 */
package com.briredor.qjt.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.briredor.qjt.R;

/**
 * 带toolbar的界面，用来承载一个fragment
 */
public class ToolbarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses inflate their views into activity_container after super.onCreate, so the
        // layout must be set here first.
        setContentView(R.layout.activity_toolbar);
        initToolbar((Toolbar) findViewById(R.id.toolbar));
    }

    /** 把fragment放进界面的容器 */
    public void replaceFragment(Fragment fragment) {
        // replace removes any fragment already in the container. commit only schedules the change,
        // so the fragment is not attached when this returns.
        getFragmentManager().beginTransaction().replace(R.id.activity_container, fragment).commit();
    }

    /** 创建fragment，把intent的参数交给它，再放进界面 */
    protected void showFragment(Fragment fragment) {
        // When the intent has no extras, the fragment gets null arguments.
        fragment.setArguments(getIntent().getExtras());
        replaceFragment(fragment);
    }

    /** 首次创建时放进这个fragment并返回它；重建时返回恢复的fragment */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T showFragment(T fragment, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Returns whatever fragment sits in the container, cast unchecked to T. The result is
            // null if nothing was restored.
            return (T) getFragmentManager().findFragmentById(R.id.activity_container);
        }
        showFragment(fragment);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void launchActivity(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }

    public void launchActivityForResult(Activity from, Class<?> target, int requestCode) {
        from.startActivityForResult(new Intent(from, target), requestCode);
    }

    public void launchActivityWithExtras(Activity from, Class<?> target, Bundle extras) {
        from.startActivity(new Intent(from, target).putExtras(extras));
    }

    public void launchActivityWithExtrasForResult(Activity from, Class<?> target, Bundle extras,
                                                  int requestCode) {
        from.startActivityForResult(new Intent(from, target).putExtras(extras), requestCode);
    }
}
