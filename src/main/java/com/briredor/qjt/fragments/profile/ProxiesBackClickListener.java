/*
 * Back button for the agent web pages. It finishes the activity when there is no web history or
 * the current URL contains the agent-list address, and otherwise steps back one page.
 */
package com.briredor.qjt.fragments.profile;

import android.view.View;

import com.briredor.qjt.common.ApiConfig;

class ProxiesBackClickListener implements View.OnClickListener {

	final ProxiesFragment fragment;
	
	ProxiesBackClickListener(ProxiesFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if (fragment.webView.canGoBack()) {
            if (fragment.webView.getUrl().contains(ApiConfig.agentListUrl)) {
                fragment.getActivity().finish();
            } else {
                fragment.webView.goBack();
            }
        } else {
            fragment.getActivity().finish();
        }
	}
	
}
