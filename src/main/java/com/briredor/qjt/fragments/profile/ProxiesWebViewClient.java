/*
 * Web view client for the agent pages. It shows its dialog when a page starts, closes both it and
 * the fragment's loading dialog when a page finishes, and intercepts tel: links.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briredor.qjt.utils.UiUtils;

class ProxiesWebViewClient extends WebViewClient {

	final Dialog dialog;
	final ProxiesFragment fragment;
	
	ProxiesWebViewClient(ProxiesFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		dialog.dismiss();
		fragment.loadingDialog.dismiss();
	}

	@Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        dialog.show();
    }
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Any URL containing "tel:" is handled here and returns true so the web view does not load
		// it; other URLs get the default handling.
		if (url.contains("tel:")){
        /*打电话*/
            Intent intent =new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            // Takes the text after the first colon, so "tel:12345" yields "12345", which is shown
            // in a message dialog.
            String phoneNum = url.substring(url.indexOf(":")+1, url.length());
            UiUtils.showMessageDialog(fragment.getActivity(),phoneNum);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
		return true;
	}
	
	
}
