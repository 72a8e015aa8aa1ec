/*
 * Switches the agent web page between AgentType 1 and 2 as the two tabs are checked, reusing the
 * fragment's current token; any other checked id loads nothing.
 */
package com.briredor.qjt.fragments.profile;

import android.widget.RadioGroup;

import com.briredor.qjt.R;
import com.briredor.qjt.common.ApiConfig;

class ProxiesTabChangeListener implements RadioGroup.OnCheckedChangeListener {

	final ProxiesFragment fragment;
	
	ProxiesTabChangeListener(ProxiesFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
        case R.id.tab_agents_1:
            // With token "P", this loads agentListUrl directly followed by "AgentType=1&token=P".
            fragment.webView.loadUrl(ApiConfig.agentListUrl + "AgentType=1&token=" + fragment.token);
            break;
        case R.id.tab_agents_2:
            fragment.webView.loadUrl(ApiConfig.agentListUrl + "AgentType=2&token=" + fragment.token);
            break;
        }
	}
	
}
