/*
 * Supplies the five tabs of MainActivity's pager, mapping positions 0 to 4 to the dock, main,
 * search, item list and profile fragments.
 */
package com.briredor.qjt.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.briredor.qjt.fragments.dock.DockFragment;
import com.briredor.qjt.fragments.items.ItemListFragment;
import com.briredor.qjt.fragments.profile.ProfileFragment;
import com.briredor.qjt.fragments.search.MainFragment;
import com.briredor.qjt.fragments.search.SearchMainFragment;

class MainPagerAdapter extends FragmentPagerAdapter {

    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    // Pages are recreated on every data change
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so
        // notifyDataSetChanged drops and rebuilds every page.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, because any position outside 0 to 4 falls through to
        // the null result.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
        // fragment for the position, so each call builds a new instance.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new DockFragment();
                break;
            case 1:
                fragment = new MainFragment();
                break;
            case 2:
                fragment = new SearchMainFragment();
                break;
            case 3:
                fragment = new ItemListFragment();
                break;
            case 4:
                fragment = new ProfileFragment();
                break;
        }
        return fragment;
    }

}
