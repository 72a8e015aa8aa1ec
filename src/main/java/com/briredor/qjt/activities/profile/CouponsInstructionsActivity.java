/*
 * Shows a web page inside the app, with its address and title taken from the launching intent.
 * onCreate binds the toolbar, progress bar, loading dialog and WebView, gives the WebView its
 * client, chrome and long-click helpers, then loads the page. The toolbar back arrow and the
 * system back key go through the same back listener, and onDestroy dismisses the dialog.
 */
package com.briredor.qjt.activities.profile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.BaseActivity;
import com.briredor.qjt.utils.UiUtils;

/**
 * 优惠券使用说明的网页。extra_uri 为地址，extra_title 为标题，extra_web_style 不为空时不采用网页标题
 */
public class CouponsInstructionsActivity extends BaseActivity {

    WebView webView;
    ProgressBar progressBar;
    Dialog loadingDialog;
    String title;
    String webStyle;
    /** 当前显示的网页地址 */
    String fallbackUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityMode(1);
        setContentView(R.layout.activity_web_view);

        fallbackUrl = getIntent().getStringExtra("extra_uri");
        title = getIntent().getStringExtra("extra_title");
        // May be null when the caller sends no style.
        webStyle = getIntent().getStringExtra("extra_web_style");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.arrow_left);
        toolbar.setNavigationOnClickListener(new CouponsBackClickListener(this));
        setTitle(title);

        progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
        loadingDialog = UiUtils.createDefaultDialog(this);

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CouponsWebViewClient(this));
        webView.setWebChromeClient(new CouponsWebChromeClient(this));
        webView.setOnLongClickListener(new CouponsLongClickListener(this));
        webView.loadUrl(fallbackUrl);
    }

    @Override
    public void onBackPressed() {
        // A new listener gets the WebView as the clicked view, so the back key behaves like the
        // toolbar arrow.
        new CouponsBackClickListener(this).onClick(webView);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so its window does not outlive the activity.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
