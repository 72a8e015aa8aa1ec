/*
 * Toolbar navigation click handler for ProfileFragment; it starts SettingsActivity from the
 * fragment and is attached in ProfileFragment.onCreateView.
 */
package com.briredor.qjt.fragments.profile;

import android.content.Intent;
import android.view.View;

import com.briredor.qjt.activities.settings.SettingsActivity;

class OpenSettingsListener implements View.OnClickListener {

    final ProfileFragment fragment;

    OpenSettingsListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(),
                SettingsActivity.class));
    }

}
