/*
 * Opens the in-app web view on a page given as a path relative to the API host.
 */
package com.briredor.qjt.fragments.profile;

import android.content.Intent;

import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.common.ApiConfig;

class OpenWebViewRunnable implements Runnable {

	final ProxiesJsBridge bridge;
	final String url;
	
	OpenWebViewRunnable(ProxiesJsBridge bridge, String url) {
		this.bridge = bridge;
		this.url = url;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(bridge.fragment.getActivity(), WebViewActivity.class);
		// The path is joined with no separator added, so "a.html" becomes hostUrl directly
		// followed by "a.html".
		intent.putExtra("extra_uri", ApiConfig.hostUrl + url);
		bridge.fragment.getActivity().startActivity(intent);
	}
	
}
