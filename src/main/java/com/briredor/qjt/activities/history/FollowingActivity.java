/*
 * Hosts the followed-items list by inflating the shared fragment-host layout and toolbar, then
 * placing a FollowedItemsFragment in the content container.
 */
package com.briredor.qjt.activities.history;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.briredor.qjt.R;
import com.briredor.qjt.fragments.items2.FollowedItemsFragment;
import com.briredor.qjt.utils.UiUtils;

public class FollowingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        UiUtils.setupToolbar(this);
        setTitle(R.string.title_activity_follows);
        // replace swaps out any fragment already in the container instead of stacking another on
        // top.
        getFragmentManager().beginTransaction().replace(R.id.content, new FollowedItemsFragment()).commit();
    }

}
