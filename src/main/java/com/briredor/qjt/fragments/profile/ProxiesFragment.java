/*
 * Shows the agent list page in a WebView. The page gets the account phone as its token, plus a
 * JavaScript bridge named "qjt", a custom WebViewClient and tab handling through a RadioGroup. A
 * local broadcast receiver is registered in onViewCreated and unregistered in onDestroyView, so
 * the two always come as a pair. The host activity is expected to call onBackKey so that back
 * presses move through the WebView's history.
 */
package com.briredor.qjt.fragments.profile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.briredor.qjt.R;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

public class ProxiesFragment extends BaseFragment {

    /**
     * Built in the constructor on the main looper, so posts through it run on the UI thread.
     */
    Handler mainHandler;
    Dialog loadingDialog;

    WebView webView;
    String token;
    private long lastClickTime = 0;

    // 900毫秒内不响应第2次点击
    final boolean isFastClick() {
        boolean isFastClick = false;
        long currentClickTime = System.currentTimeMillis();
        long betweenTime = currentClickTime - lastClickTime;
        if (0 < betweenTime && betweenTime < 900) {
            isFastClick = true;
        } else {
            lastClickTime = currentClickTime;
        }
        return isFastClick;
    }

    BroadcastReceiver receiver = new ProxiesReceiver(this);

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    public ProxiesFragment() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns true when the key was handled. If the current page is the agent list, the activity
     * is closed instead of going back. With no history to go back to, it returns false and the
     * host handles the key.
     */
    public boolean onBackKey(int key) {
        if (key == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (webView.getUrl().contains(ApiConfig.agentListUrl))
                this.getActivity().finish();
            else
                webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_proxies, null);
        loadingDialog = UiUtils.createDefaultDialog(getActivity());
        loadingDialog.show();
        // The account phone is used as the token sent to the web page.
        token = AppPreferences.getAccountPhone(getActivity());
        return rootView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.title_back).setOnClickListener(new ProxiesBackClickListener(this));

        webView = (WebView) view.findViewById(R.id.webview);

        final Dialog dialog = UiUtils.createDefaultDialog(getActivity());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new ProxiesJsBridge(this), "qjt");
        webView.setWebViewClient(new ProxiesWebViewClient(this, dialog));

        ((RadioGroup) view.findViewById(R.id.proxies_group)).setOnCheckedChangeListener(new ProxiesTabChangeListener(this));

        // The format writes "AgentType=1&token=..." straight after agentListUrl with no separator,
        // so agentListUrl must already end with its own query separator.
        webView.loadUrl(String.format("%sAgentType=%d&token=%s", ApiConfig.agentListUrl, 1, token));
        // Listens for "action_modify_profile_overview". The matching unregister in onDestroyView
        // uses the same receiver instance.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                receiver, new IntentFilter("action_modify_profile_overview"));
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroyView();
    }
}
