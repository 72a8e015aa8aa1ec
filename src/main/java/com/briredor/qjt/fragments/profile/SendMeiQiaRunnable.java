/*
 * Opens a customer-service conversation with the string passed from page JavaScript, run on the
 * main thread after the bridge posts it.
 */
package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.service.CustomerServiceManager;

class SendMeiQiaRunnable implements Runnable {

	final ProxiesJsBridge bridge;
	final String query;
	
	SendMeiQiaRunnable(ProxiesJsBridge bridge, String query) {
		this.bridge = bridge;
		this.query = query;
	}
	
	@Override
	public void run() {
		CustomerServiceManager.getInstance().openConversation(query);
	}
	
}
