/*
 * Hosts an in-app web page whose address, title and style come from the intent extras, and
 * connects that page to native code. onCreate reads the extras, sets up the toolbar, the
 * JavaScript interface and the WebView clients, and registers three local broadcast receivers
 * before it loads the page. onDestroy unregisters the same three receivers. An image request from
 * the page sets imageType and returns through onActivityResult with REQUEST_PICK_IMAGE.
 * uploadImage then compresses and uploads the image, and its listener receives that type. The
 * hardware back key goes through handleBack.
 */
package com.briredor.qjt.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.briredor.qjt.R;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

/**
 * 应用内网页。extra_uri 为地址，extra_title 为标题，extra_web_style 不为空时不采用网页标题
 */
public class WebViewActivity extends BaseActivity {

    /** 网页选图的请求码 */
    static final int REQUEST_PICK_IMAGE = 1;

    /**
     * Bound to the looper of the thread that constructs the activity, so runnables posted to it
     * run on that thread.
     */
    final Handler handler = new Handler();

    WebView webView;
    ProgressBar progressBar;
    Toolbar toolbar;
    Dialog loadingDialog;

    /** 当前网页地址，登录后在其后加上token重新加载 */
    String pageType;
    String title;
    String webStyle;
    /** 网页要求上传的图片类型，上传后交回网页 */
    String imageType;

    /**
     * Each receiver is created together with the activity, so the very instances registered in
     * onCreate are the ones unregistered in onDestroy.
     */
    private BroadcastReceiver loginReceiver = new LoginSuccessReceiver(this);
    private BroadcastReceiver payReceiver = new PayCompleteReceiver(this);
    private BroadcastReceiver signatureReceiver = new SignatureCompleteReceiver(this);

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityMode(1);
        setContentView(R.layout.activity_web_view);

        // Any of these extras may be missing and then reads as null; pageType is passed unchanged
        // to loadUrl at the end of onCreate.
        pageType = getIntent().getStringExtra("extra_uri");
        title = getIntent().getStringExtra("extra_title");
        webStyle = getIntent().getStringExtra("extra_web_style");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.arrow_left);
        toolbar.setNavigationOnClickListener(new WebViewClickListener(this));
        setTitle(title);

        progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
        loadingDialog = UiUtils.createDefaultDialog(this);

        webView = (WebView) findViewById(R.id.webview);
        // JavaScript has to be on before the page loads, or the page cannot reach the interface
        // added below.
        webView.getSettings().setJavaScriptEnabled(true);
        // 网页通过 qjt 调用应用，与代理人页面相同
        webView.addJavascriptInterface(new JsBridge(this), "qjt");
        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.setWebChromeClient(new WebProgressChromeClient(this));
        webView.setOnLongClickListener(new WebViewLongClickListener(this));

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        // The receivers are registered before the page starts loading, and each registration is
        // matched by an unregister call in onDestroy.
        manager.registerReceiver(loginReceiver, new IntentFilter("com.briredor.ACTION_LOGIN_SUCCESS"));
        manager.registerReceiver(payReceiver, new IntentFilter("com.briredor.ACTION_PAY_COMPLETE"));
        manager.registerReceiver(signatureReceiver, new IntentFilter("com.briredor.ACTION_SIGNATURE_COMPLETE"));

        // Loading starts last, once the bridge and all clients are attached, so the first page
        // already has them.
        webView.loadUrl(pageType);
    }

    /** 有历史时后退；支付页面直接以取消结束 */
    void handleBack() {
        // With history, a pay-style page ends with RESULT_CANCELED instead of stepping back, and
        // any other page goes back one entry. With no history the activity finishes without
        // calling setResult.
        if (webView.canGoBack()) {
            if ("web_style_pay".equals(webStyle)) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a data URI leads to an upload; a cancelled pick or
        // missing data is ignored and the page gets no answer.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            uploadImage(data.getDataString());
        }
    }

    /** 压缩选中的图片上传，成功后由 ImageCommitListener 交给网页 */
    private void uploadImage(String imagePath) {
        // The URI's path is used as the file to compress; a null or empty result skips the upload
        // and shows no message.
        String base64Image = ImageUtils.compressImageToBase64(Uri.parse(imagePath).getPath(), 50, 960);
        if (!TextUtils.isEmpty(base64Image)) {
            // Each upload gets its own dialog, handed to both listeners so that whichever one
            // answers closes it.
            Dialog dialog = UiUtils.createDefaultDialog(this);
            dialog.show();
            // imageType is read at this point, so the upload carries the type set by the most
            // recent pick.
            ApiRequests.uploadFile(base64Image, new ImageCommitListener(this, imageType, dialog),
                    new ImageUploadErrorListener(this, dialog));
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.unregisterReceiver(loginReceiver);
        manager.unregisterReceiver(payReceiver);
        manager.unregisterReceiver(signatureReceiver);
        // loadingDialog is dismissed here so it does not outlive the activity's window.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
