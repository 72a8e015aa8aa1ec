/*
 * Starts the login screen from the proxies fragment's activity; the bridge's toLogin call posts it
 * to the main thread.
 */
package com.briredor.qjt.fragments.profile;

import android.content.Intent;

import com.briredor.qjt.activities.loginflow.LoginActivity;

class OpenLoginRunnable implements Runnable {

	final ProxiesJsBridge bridge;
	
	OpenLoginRunnable(ProxiesJsBridge bridge) {
		this.bridge = bridge;
	}
	
	@Override
	public void run() {
		bridge.fragment.getActivity().startActivity(new Intent(bridge.fragment.getActivity(), LoginActivity.class));
	}
	
	
}
