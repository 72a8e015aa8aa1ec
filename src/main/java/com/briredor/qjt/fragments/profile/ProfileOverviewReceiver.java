/*
 * Refreshes the profile overview when a local broadcast with the modify-profile action arrives;
 * intents with any other action are ignored.
 */
package com.briredor.qjt.fragments.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProfileOverviewReceiver extends BroadcastReceiver {

	final ProfileOverviewFragment fragment;

	ProfileOverviewReceiver(ProfileOverviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("action_modify_profile_overview".equals(intent.getAction())) {
			fragment.refreshProfile();
		}
	}
}
