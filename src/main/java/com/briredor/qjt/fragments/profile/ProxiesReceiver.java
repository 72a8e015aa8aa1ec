/*
 * On the modify-profile broadcast, re-reads the account phone into the fragment's token and
 * reloads the agent list with AgentType 1, so the page reflects the current account.
 */
package com.briredor.qjt.fragments.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.session.AppPreferences;

class ProxiesReceiver extends BroadcastReceiver {

	final ProxiesFragment fragment;
	
	ProxiesReceiver(ProxiesFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("action_modify_profile_overview")) {
			fragment.token = AppPreferences.getAccountPhone(fragment.getActivity());
			// The base URL is joined directly to the query text with no separator added.
			fragment.webView.loadUrl(String.format("%sAgentType=1&token=%s", ApiConfig.agentListUrl, fragment.token));
		}
	}
	
}
