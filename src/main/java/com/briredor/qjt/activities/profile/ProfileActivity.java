/*
 * Hosts the profile overview: onCreate sets the title and adds ProfileOverviewFragment only on a
 * fresh start, because after recreation the fragment manager restores the earlier fragment. Layout
 * clicks go to the fragment in the container, which must be a click listener.
 */
package com.briredor.qjt.activities.profile;

import android.os.Bundle;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.profile.ProfileOverviewFragment;

/**
 * 个人信息：承载ProfileOverviewFragment
 */
public class ProfileActivity extends ToolbarActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_profile);
        if (savedInstanceState == null) {
            showFragment(new ProfileOverviewFragment());
        }
    }

    /** 布局里android:onClick的点击交给fragment */
    @Override
    public void onClick(View v) {
        ((View.OnClickListener) getFragmentManager().findFragmentById(R.id.activity_container)).onClick(v);
    }
}
