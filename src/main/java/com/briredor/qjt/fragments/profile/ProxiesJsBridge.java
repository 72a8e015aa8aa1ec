/*
 * Methods exposed to page JavaScript. Each one posts a Runnable to the fragment's main handler
 * because JavascriptInterface calls run on a WebView background thread, not the UI thread.
 */
package com.briredor.qjt.fragments.profile;

import android.webkit.JavascriptInterface;

/**
 * js交互
 */
public class ProxiesJsBridge {

	final ProxiesFragment fragment;
	
	public ProxiesJsBridge(ProxiesFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@JavascriptInterface
	public void toMeiQia(String workGroup) {
		fragment.mainHandler.post(new SendMeiQiaRunnable(this, workGroup));
	}

	@JavascriptInterface
	public void toItemDetail(String productId) {
		fragment.mainHandler.post(new OpenItemDetailRunnable(this, productId));
	}

	@JavascriptInterface
	public void toLogin() {
		fragment.mainHandler.post(new OpenLoginRunnable(this));
	}

	@JavascriptInterface
	public void toAgent(final String url) {
		// Skipped when isFastClick returns true, so a repeat tap posts nothing.
		if (!fragment.isFastClick()) {
			fragment.mainHandler.post(new OpenWebViewRunnable(this, url));
		}
	}
	
}
