package com.briredor.qjt.activities.profile;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.fragments.profile.ProfileOverviewFragment;

/**
 * 个人信息：承载ProfileOverviewFragment
 */
public class ProfileActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_profile);
        if (savedInstanceState == null) {
            showFragment(new ProfileOverviewFragment());
        }
    }
}
